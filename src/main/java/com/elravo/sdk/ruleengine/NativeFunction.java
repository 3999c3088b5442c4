/*
 * Implements the built-in functions of the rule expression language as a single Expression node.
 * evaluate switches on functionName and routes to a private helper. Each helper evaluates its own
 * argument expressions against the same Context2 and RuleScope, checks their runtime types and
 * computes a value. Because arguments are evaluated inside each helper, the number and order of
 * evaluations differ by function: and/or stop at the first deciding value, and join reads only the
 * first and last argument. Type and count failures throw RuntimeException or
 * IllegalArgumentException with functionName in the message, and some names hand work to
 * Operators, RuleUtils or SdkQueryEngine.
 */
package com.elravo.sdk.ruleengine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.elravo.sdk.util.CollectionUtil;
import com.elravo.sdk.util.StringUtils2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NativeFunction extends Expression {

    /**
     * Argument expressions, kept unevaluated until a helper needs them. May be null or empty,
     * which checkArgs rejects for every helper that calls it.
     */
    @Nullable
    private final List<Expression> args;
    /**
     * Dispatch key for evaluate, and the text appended to every error message this class throws.
     */
    @NonNull
    private final String functionName;

    public NativeFunction(@Nullable Expression expression, @NonNull String functionName, @Nullable List<Expression> args) {
        // The first parameter goes straight to the Expression superclass; this class never reads
        // it again.
        super(expression);
        this.functionName = functionName;
        this.args = args;
    }

    @Override
    public Object evaluate(@NonNull Context2 context, @Nullable RuleScope scope) {
        // Names match exactly and are case-sensitive. Helpers that do not call checkArgs (list,
        // hour, rand, sqlite_query) also accept a null or empty args list.
        switch (functionName) {
            case "append":
                return append(context, scope);
            case "extend":
                return extend(context, scope);
            case "hour":
                return currentHour();
            case "list":
                return list(context, scope);
            case "rand":
                return random(scope);
            case "first":
                return first(context, scope);
            case "length":
                return length2(context, scope);
            case "rest":
                return rest(context, scope);
            case "empty?":
                return isEmpty2(context, scope);
            case "str?":
                return isStr(context, scope);
            case "number?":
                return isNumber(context, scope);
            case "list?":
                return isList(context, scope);
            case "bool?":
                return isBool(context, scope);
            case "null?":
                return isNull(context, scope);
            case "dict?":
                return isDict(context, scope);
            case "str":
                return toStr(context, scope);
            case "int":
                return toInt(context, scope);
            case "float":
                return toFloat(context, scope);
            case "str_contains":
                return strContains(context, scope);
            case "list_contains":
                return listContains(context, scope);
            case "and":
                return and(context, scope);
            case "or":
                return or(context, scope);
            case "not":
                return not(context, scope);
            case "has_key":
                return hasKey(context, scope);
            case "get_key":
                return getKey(context, scope);
            case "nth":
                return nth(context, scope);
            case "sum":
                return sum(context, scope);
            case "mul":
                // mul, add and floordiv hand the raw unevaluated args to Operators, so
                // argument-count checks for them happen there and not in this class.
                return Operators.compute(context, scope, args, "*");
            case "add":
                return Operators.compute(context, scope, args, "+");
            case "sub":
                return sub(context, scope);
            case "truediv":
                return truediv(context, scope);
            case "floordiv":
                return Operators.floorDiv(context, scope, args);
            case "gt":
                return gt(context, scope);
            case "lt":
                return lt(context, scope);
            case "eq":
                return eq(context, scope);
            case "ne":
                return ne(context, scope);
            case "ge":
                return ge(context, scope);
            case "le":
                return le(context, scope);
            case "exp":
                return exp(context, scope);
            case "sigmoid":
                return sigmoid(context, scope);
            case "log":
                return log(context, scope);
            case "dict":
                return dict(context, scope);
            case "strip":
                return strip(context, scope);
            case "upper":
                return upper(context, scope);
            case "lower":
                return lower(context, scope);
            case "join":
                return join(context, scope);
            case "sqlite_query":
                return sqliteQuery(scope);
            case "f-string":
                return fString(context, scope);
            case "json_dumps":
                return jsonDumps(context, scope);
            case "split":
                return split2(context, scope);
            case "replace":
                return replace2(context, scope);
            case "sdk_query":
                return sdkQuery(context, scope);
            case "abs":
                return abs(context, scope);
            case "floor":
                return floor(context, scope);
            case "mod":
                return mod(context, scope);
            case "round":
                return round(context, scope);
            case "ceil":
                return ceil(context, scope);
            case "sqrt":
                return sqrt(context, scope);
            case "pow":
                return pow(context, scope);
            case "min":
                return min(context, scope);
            case "max":
                return max(context, scope);
            case "concat":
                return concat(context, scope);
            default:
                // Any name not listed, including a different letter case, ends up here at
                // evaluation time, not when the node is built.
                throw new RuntimeException("Unknown native function: " + functionName);
        }
    }


    /**
     * 判断字符串或集合是否为空
     */
    private boolean isEmpty2(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        // The only guard is that args is non-empty, so a call with extra arguments passes and the
        // extra ones are never evaluated.
        checkArgs();

        Object arg = args.get(0).evaluate(context, ruleScope);
        // An empty string and an empty list both count as empty. null and numbers fall through to
        // the List check and throw.
        if (arg instanceof String) {
            return ((String) arg).isEmpty();
        }

        if (!(arg instanceof List)) {
            throw new RuntimeException("not support type: " + functionName);
        }

        List<?> arr = (List<?>) arg;
        return arr.isEmpty();
    }

    /**
     * 判断是否是String
     */
    private boolean isStr(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        return args.get(0).evaluate(context, ruleScope) instanceof String;
    }

    /**
     * 判断是否是数组
     */
    private boolean isList(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        return args.get(0).evaluate(context, ruleScope) instanceof List;
    }

    /**
     * 是否是数字
     */
    private boolean isNumber(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        return args.get(0).evaluate(context, ruleScope) instanceof Number;
    }

    /**
     * 是否是bool
     */
    private boolean isBool(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        return args.get(0).evaluate(context, ruleScope) instanceof Boolean;
    }

    /**
     * 是否是null或空字符串
     */
    private boolean isNull(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        // Unlike a plain null test, an empty string also answers true here, so null?("") is true.
        checkArgs();
        Object arg = args.get(0).evaluate(context, ruleScope);
        if (arg instanceof String) {
            return ((String) arg).isEmpty();
        }

        return arg == null;
    }

    /**
     * 是否是json
     */
    private boolean isDict(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        // Only org.json JSONObject counts. The Map that dict() returns fails this test, so
        // dict?(dict("a",1)) is false.
        return args.get(0).evaluate(context, ruleScope) instanceof JSONObject;
    }

    /**
     * List(1,2,3)
     */
    private List<Object> list(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        // Builds a fresh list in argument order. With no arguments it returns an empty list
        // instead of throwing.
        List<Object> arr = new ArrayList<>();
        if (CollectionUtil.isEmpty(args)) {
            return arr;
        }
        for (Expression entry : args) {
            Object arg = entry.evaluate(context, ruleScope);
            arr.add(arg);
        }
        return arr;
    }

    private List<Object> append(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        // The first argument must be a List, and every later one must be a non-list value.
        // append([1,2],3,4) gives [1,2,3,4]. The source list is copied, not changed, and a list in
        // any later position throws instead of being flattened.
        checkArgs();

        List<Object> arr = new ArrayList<>();
        int i = 0;
        for (Expression entry : args) {
            Object arg = entry.evaluate(context, ruleScope);
            // The counter i only marks the first argument; later arguments may be null and are
            // added as null.
            if (i == 0) {
                checkType(arg, List.class);
                arr.addAll((List<?>) arg);
            } else {
                if (arg instanceof List) {
                    throw new RuntimeException("other item must not be list: " + functionName);
                }
                arr.add(arg);
            }
            i++;
        }
        return arr;
    }

    private List<Object> extend(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        // Joins every list argument into a new list and skips null arguments.
        // extend([1],null,[2,3]) gives [1,2,3], while a non-null non-list argument throws.
        checkArgs();

        List<Object> arr = new ArrayList<>();
        for (Expression entry : args) {
            Object arg = entry.evaluate(context, ruleScope);
            if (arg == null) {
                continue;
            }
            checkType(arg, List.class);
            arr.addAll((List<?>) arg);
        }
        return arr;
    }

    /**
     * 当前小时
     */
    private int currentHour() {
        // Uses the device's default time zone and locale. The result is 0–23 on the 24-hour clock.
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 字符串或一维数组长度
     */
    private int length2(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        // Returns the String length in UTF-16 units or the list size. null and any other type
        // throw.
        checkArgs();

        Object arg = args.get(0).evaluate(context, ruleScope);
        if (arg instanceof String) {
            return ((String) arg).length();
        }

        if (!(arg instanceof List)) {
            throw new RuntimeException("not support type: " + functionName);
        }

        List<?> arr = (List<?>) arg;
        return arr.size();
    }

    private List<?> rest(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();

        Object arg = args.get(0).evaluate(context, ruleScope);
        if (!(arg instanceof List)) {
            throw new RuntimeException("not support type: " + functionName);
        }

        List<?> arr = (List<?>) arg;
        // An empty input gives an immutable empty list. A non-empty input gives a mutable copy
        // without its head, so rest([1,2,3]) is [2,3] and the caller's list is left alone.
        if (arr.isEmpty()) {
            return Collections.emptyList();
        }

        List<Object> slice = new ArrayList<>(arr);
        slice.remove(0);
        return slice;
    }

    private boolean strContains(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        // Needs two arguments. With only one, args.get(1) throws IndexOutOfBoundsException before
        // any type check runs.
        checkArgs();

        Object arg0 = args.get(0).evaluate(context, ruleScope);
        Object arg1 = args.get(1).evaluate(context, ruleScope);

        checkType(arg0, String.class);
        checkType(arg1, String.class);
        return ((String) arg0).contains((String) arg1);
    }

    private boolean listContains(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();

        // The needle is evaluated first. A null needle returns false before the haystack is even
        // evaluated, so a non-list first argument only throws when the needle is non-null.
        Object arg1 = args.get(1).evaluate(context, ruleScope);
        if (arg1 == null)
            return false;

        Object arg0 = args.get(0).evaluate(context, ruleScope);
        checkType(arg0, List.class);
        // Membership uses equals, so boxed types must match: an Integer 1 is not found in a list
        // holding a Long 1.
        return ((List<?>) arg0).contains(arg1);
    }

    private String join(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();

        Object arg = args.get(0).evaluate(context, ruleScope);
        // The delimiter is always the last argument and any middle arguments are skipped.
        // join(["a","b"],"-") gives "a-b", and join with a single argument uses that same list as
        // the delimiter and throws.
        Object delimiter = args.get(args.size() - 1).evaluate(context, ruleScope);

        if (!(arg instanceof List) || !(delimiter instanceof String)) {
            throw new RuntimeException("not support type: " + functionName);
        }

        List<?> arr = (List<?>) arg;
        List<String> aa = new ArrayList<>();

        for (int i = 0; i < arr.size(); i++) {
            Object item = arr.get(i);
            // Every element must be a String, and null elements are rejected. Numbers must first
            // be converted with str.
            checkType(item, String.class);
            aa.add((String) item);
        }
        return String.join((String) delimiter, aa);
    }

    private String jsonDumps(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        Object arg = args.get(0).evaluate(context, ruleScope);
        // A null argument returns null rather than the JSON text "null". Any other value is
        // serialised by fastjson.
        if (arg == null) {
            return null;
        }
        return JSON.toJSONString(arg);
    }

    private Object nth(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();

        Object arg = args.get(0).evaluate(context, ruleScope);
        Object index = args.get(1).evaluate(context, ruleScope);

        // The index must be a boxed Integer exactly, so a Long or Double index throws even when it
        // holds a whole number. Negative indices are not counted from the end.
        checkType(index, Integer.class);
        int inx = (Integer) index;
        if (!(arg instanceof List)) {
            throw new RuntimeException("not support type: " + functionName);
        }

        List<?> arr = (List<?>) arg;
        if (inx < 0 || inx >= arr.size()) {
            throw new RuntimeException("index out of range: " + functionName);
        }
        return arr.get(inx);
    }

    private boolean hasKey(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();

        Object arg = args.get(0).evaluate(context, ruleScope);
        checkType(arg, JSONObject.class);

        Object key = args.get(1).evaluate(context, ruleScope);
        // The key is turned into text with String.valueOf, so a numeric key 5 looks up "5" and a
        // null key looks up "null".
        return ((JSONObject) arg).has(String.valueOf(key));
    }

    @Nullable
    private Object getKey(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        Object arg = args.get(0).evaluate(context, ruleScope);
        checkType(arg, JSONObject.class);

        Object key = args.get(1).evaluate(context, ruleScope);
        // Returns null when the key is absent, because opt does not throw as get would.
        return ((JSONObject) arg).opt(String.valueOf(key));
    }

    private Object sum(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();

        Object arg = args.get(0).evaluate(context, ruleScope);
        // Takes one list argument, not varargs. Every element must be a Number and the list is
        // passed whole to RuleUtils.computeArithmetic with "+".
        checkType(arg, List.class);

        List<?> list = (List<?>) arg;
        List<Number> numbers = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Object t = list.get(i);
            checkType(t, Number.class);

            numbers.add((Number) t);
        }
        return RuleUtils.computeArithmetic(numbers, "+");
    }

    private Object sub(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        // Exactly two Number operands are read, in order, as first minus second. Extra arguments
        // are ignored.
        checkArgs();

        List<Number> numbers = new ArrayList<>();
        Object arg0 = args.get(0).evaluate(context, ruleScope);
        Object arg1 = args.get(1).evaluate(context, ruleScope);
        checkType(arg0, Number.class);
        checkType(arg1, Number.class);

        numbers.add((Number) arg0);
        numbers.add((Number) arg1);
        return RuleUtils.computeArithmetic(numbers, "-");
    }

    private Object truediv(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        // Same shape as sub: the two operands go to RuleUtils.computeArithmetic with "/" as first
        // divided by second.
        checkArgs();

        List<Number> numbers = new ArrayList<>();
        Object arg0 = args.get(0).evaluate(context, ruleScope);
        Object arg1 = args.get(1).evaluate(context, ruleScope);
        checkType(arg0, Number.class);
        checkType(arg1, Number.class);

        numbers.add((Number) arg0);
        numbers.add((Number) arg1);
        return RuleUtils.computeArithmetic(numbers, "/");
    }

    private boolean gt(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        return Operators.greaterThan(context, ruleScope, args);
    }

    private boolean ge(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        // ge is built as not-less-than and le as not-greater-than, so both rely on
        // Operators.lessThan and greaterThan returning false for equal operands.
        return !Operators.lessThan(context, ruleScope, args);
    }

    private boolean lt(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        return Operators.lessThan(context, ruleScope, args);
    }

    private boolean le(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        return !Operators.greaterThan(context, ruleScope, args);
    }

    private boolean eq(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        return Operators.equalsOp(context, ruleScope, args);
    }

    private boolean ne(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        return !Operators.equalsOp(context, ruleScope, args);
    }

    private boolean and(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();

        // Short-circuits from left to right. and(true,false,5) returns false without evaluating or
        // type-checking 5, but and(true,5) throws because a non-Boolean is reached.
        for (Expression entry : args) {
            Object arg = entry.evaluate(context, ruleScope);
            checkType(arg, Boolean.class);
            if (!((Boolean) arg))
                return false;
        }
        return true;
    }

    private boolean or(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();

        // Mirrors and: returns true at the first true value, so later arguments are neither
        // evaluated nor type-checked.
        for (Expression entry : args) {
            Object arg = entry.evaluate(context, ruleScope);
            checkType(arg, Boolean.class);
            if ((Boolean) arg)
                return true;
        }
        return false;
    }

    private boolean not(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        Object arg = args.get(0).evaluate(context, ruleScope);
        checkType(arg, Boolean.class);
        return !(Boolean) arg;
    }

    private double exp(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        Object arg = args.get(0).evaluate(context, ruleScope);
        if (arg instanceof Number)
            return Math.exp(((Number) arg).doubleValue());
        throw new RuntimeException("not support type: " + functionName);
    }

    private double sigmoid(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        Object arg = args.get(0).evaluate(context, ruleScope);
        checkType(arg, Number.class);
        // The logistic function 1/(1+e^-x): sigmoid(0) gives 0.5, large positive x gives values
        // near 1 and large negative x gives values near 0.
        return 1.0d / (1 + Math.exp(-((Number) arg).doubleValue()));
    }

    private int toInt(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        Object arg = args.get(0).evaluate(context, ruleScope);
        // A Number is truncated toward zero, so 3.9 becomes 3 and -3.9 becomes -3. A String must
        // be a plain integer, so "3.5" throws NumberFormatException.
        if (arg instanceof Number)
            return ((Number) arg).intValue();
        if (arg instanceof String)
            return Integer.parseInt((String) arg);
        throw new RuntimeException("not support type: " + functionName);
    }

    private float toFloat(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        Object arg = args.get(0).evaluate(context, ruleScope);
        // Narrows to float, so a Double or Long loses precision; "1.5" and numbers parse, while
        // booleans and null throw.
        if (arg instanceof Number)
            return ((Number) arg).floatValue();
        if (arg instanceof String)
            return Float.parseFloat((String) arg);
        throw new RuntimeException("not support type: " + functionName);
    }

    private String toStr(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        Object arg = args.get(0).evaluate(context, ruleScope);
        // Only numbers and strings are accepted; a Boolean, list or null throws instead of being
        // printed.
        if (arg instanceof Number)
            return String.valueOf(arg);
        if (arg instanceof String)
            return (String) arg;
        throw new RuntimeException("not support type: " + functionName);
    }

    private String strip(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        Object arg = args.get(0).evaluate(context, ruleScope);
        if (!(arg instanceof String)) {
            throw new RuntimeException("not support type: " + functionName);
        }

        String ss = (String) arg;
        // The empty check runs before the optional second argument is evaluated, so strip("", x)
        // never evaluates x.
        if (StringUtils2.isEmpty(ss)) {
            return ss;
        }

        String lstrip = "", rstrip = "";
        Object arg1 = "";

        if (args.size() > 1) {
            arg1 = args.get(1).evaluate(context, ruleScope);
            if (!(arg1 instanceof String)) {
                // A missing or non-String character set falls back to "", which means a plain
                // trim() of whitespace and control characters.
                arg1 = "";
            }
        }

        String chars = (String) arg1;
        if (StringUtils2.isEmpty(chars)) {
            return ss.trim();
        }

        // Treats chars as a set of single characters, not a substring. With "x" the leading run is
        // removed first, so "xxabcxx" becomes "abcxx".
        for (int i = 0; i < ss.length(); i++) {
            char c = ss.charAt(i);
            if (chars.indexOf(c) != -1) {
                lstrip += c;
            } else {
                break;
            }
        }
        ss = ss.substring(lstrip.length());

        // Scans backward collecting trailing characters from the set, so "abcxx" loses "xx" and
        // the result is "abc".
        for (int i = ss.length() - 1; i > 0; i--) {
            char c = ss.charAt(i);
            if (chars.indexOf(c) != -1) {
                rstrip = c + rstrip;
            } else {
                break;
            }
        }
        ss = ss.substring(0, ss.length() - rstrip.length());
        return ss;
    }

    private String upper(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        Object arg = args.get(0).evaluate(context, ruleScope);
        if (arg instanceof String)
            return ((String) arg).toUpperCase();
        throw new RuntimeException("not support type: " + functionName);
    }

    private String lower(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        Object arg = args.get(0).evaluate(context, ruleScope);
        if (arg instanceof String)
            return ((String) arg).toLowerCase();
        throw new RuntimeException("not support type: " + functionName);
    }

    private double log(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        Object arg0 = args.get(0).evaluate(context, ruleScope);
        Object arg1 = null;

        checkType(arg0, Number.class);
        if (args.size() > 1) {
            arg1 = args.get(1).evaluate(context, ruleScope);
            checkType(arg1, Number.class);
        }

        // One argument gives the natural log. A second argument is a base, applied as
        // ln(x)/ln(base), so log(8,2) gives 3.0 up to rounding.
        if (arg1 == null)
            return Math.log(((Number) arg0).doubleValue());
        return Math.log(((Number) arg0).doubleValue()) / Math.log(((Number) arg1).doubleValue());
    }

    private Object sqliteQuery(@Nullable RuleScope ruleScope) {
        // Always throws at evaluation time, whatever the arguments.
        throw new RuntimeException("not support method: " + functionName);
    }

    private Object first(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();

        Object arg = args.get(0).evaluate(context, ruleScope);
        if (!(arg instanceof List)) {
            throw new RuntimeException("not support type: " + functionName);
        }

        List<?> list = (List<?>) arg;
        // An empty list throws here, unlike rest, which returns an empty list.
        if (list.isEmpty()) {
            throw new RuntimeException("handle first error, list is empty");
        }
        return list.get(0);
    }

    private String fString(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();

        Object arg = args.get(0).evaluate(context, ruleScope);
        checkType(arg, String.class);

        String formatStr = (String) arg;
        // The empty check runs before rendering. Non-empty text goes to RuleUtils.renderTemplate
        // with this node and the scope, not the Context2.
        if (StringUtils2.isEmpty(formatStr))
            return formatStr;

        return RuleUtils.renderTemplate(this, ruleScope, formatStr);
    }

    private Object sdkQuery(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();

        // First argument is the content string. Second is a "k=v,k=v" string converted by
        // toJsonObject before both go to SdkQueryEngine with the call's Context2.
        Object arg = args.get(0).evaluate(context, ruleScope);
        checkType(arg, String.class);

        String content = (String) arg;
        Object sdkQueryStr = args.get(1).evaluate(context, ruleScope);
        checkType(sdkQueryStr, String.class);
        String queryString = (String) sdkQueryStr;
        return SdkQueryEngine.getInstance().query(context, content, toJsonObject(functionName, queryString), 0);
    }

    /**
     * 将 "k1=v1,k2=v2" 形式的字符串转换为JSONObject
     */
    private static @NonNull JSONObject toJsonObject(@NonNull String functionName, @NonNull String sdkQuery) {
        JSONObject json = new JSONObject();
        try {
            // Splits on commas and then on '=', storing every value as a string: "a=1,b=2" gives
            // {"a":"1","b":"2"}. An entry without '=' makes kv[1] throw, which becomes the
            // RuntimeException below, and a repeated key keeps its last value.
            String[] s = sdkQuery.split(",");
            for (String ss : s) {
                String[] kv = ss.split("=");
                json.put(kv[0], kv[1]);
            }
        } catch (Throwable t) {
            throw new RuntimeException("convert to JSONObject error: " + functionName + " , content: " + sdkQuery);
        }
        return json;
    }

    private Object abs(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();

        Object arg = args.get(0).evaluate(context, ruleScope);
        // Keeps the boxed type of the input, so Integer stays Integer and Double stays Double.
        // Byte, Short, BigDecimal and other Number types throw.
        if (arg instanceof Integer) {
            return Math.abs((Integer) arg);
        } else if (arg instanceof Float) {
            return Math.abs((Float) arg);
        } else if (arg instanceof Long) {
            return Math.abs((Long) arg);
        } else if (arg instanceof Double) {
            return Math.abs((Double) arg);
        } else {
            throw new IllegalArgumentException("not support type: " + functionName);
        }
    }

    private Object floor(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        Object arg = args.get(0).evaluate(context, ruleScope);
        if (!(arg instanceof Number)) {
            throw new IllegalArgumentException("not support type: " + functionName);
        }

        double result = Math.floor(((Number) arg).doubleValue());
        // Returns the narrowest fitting type: floor(-2.5) gives Integer -3 and floor(3.0e9) gives
        // Long 3000000000. NaN fails both range tests and comes back as a Double.
        if (result >= Integer.MIN_VALUE && result <= Integer.MAX_VALUE) {
            return (int) result;
        } else if (result >= Long.MIN_VALUE && result <= Long.MAX_VALUE) {
            return (long) result;
        } else {
            return result;
        }
    }

    private Object mod(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();

        Object arg0 = args.get(0).evaluate(context, ruleScope);
        Object arg1 = args.get(1).evaluate(context, ruleScope);
        if (!(arg0 instanceof Number) || !(arg1 instanceof Number)) {
            throw new RuntimeException("not support type: " + functionName);
        }
        Number num0 = (Number) arg0;
        Number num1 = (Number) arg1;
        // Same-type pairs keep integer arithmetic. Byte and Short pairs are promoted and come back
        // as Integer, and mixed pairs such as Integer with Long use doubles. Java's % keeps the
        // dividend's sign, so mod(-7,3) gives -1, not 2.
        if (num0 instanceof Integer && num1 instanceof Integer) {
            // An integer divisor of zero throws ArithmeticException here; the double branches
            // return NaN instead.
            return num0.intValue() % num1.intValue();
        } else if (num0 instanceof Long && num1 instanceof Long) {
            return num0.longValue() % num1.longValue();
        } else if (num0 instanceof Float && num1 instanceof Float) {
            return num0.floatValue() % num1.floatValue();
        } else if (num0 instanceof Double && num1 instanceof Double) {
            return num0.doubleValue() % num1.doubleValue();
        } else if (num0 instanceof Byte && num1 instanceof Byte) {
            return num0.byteValue() % num1.byteValue();
        } else if (num0 instanceof Short && num1 instanceof Short) {
            return num0.shortValue() % num1.shortValue();
        } else {
            return num0.doubleValue() % num1.doubleValue();
        }
    }

    private Object round(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        Object arg = args.get(0).evaluate(context, ruleScope);
        int arg1 = 0;
        if (args.size() > 1) {
            Object arg2 = args.get(1).evaluate(context, ruleScope);
            // The optional second argument is the number of decimal places and must be a boxed
            // Integer. A negative value rounds to tens, hundreds and so on.
            checkType(arg2, Integer.class);
            arg1 = (Integer) arg2;
        }

        checkType(arg, Number.class);
        if (arg1 == 0) {
            // With zero places the result is a Long from Math.round, which rounds halves upward:
            // 2.5 gives 3, but -2.5 gives -2.
            return Math.round(((Number) arg).doubleValue());
        }
        // BigDecimal.valueOf goes through the double's shortest decimal string, so round(2.675,2)
        // gives 2.68 with HALF_UP. The result is a Double.
        return BigDecimal.valueOf(((Number) arg).doubleValue()).setScale(arg1, RoundingMode.HALF_UP).doubleValue();
    }

    private Object sqrt(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        Object arg = args.get(0).evaluate(context, ruleScope);
        if (!(arg instanceof Number)) {
            throw new IllegalArgumentException("not support type: " + functionName);
        }
        // Negative input gives NaN rather than an exception.
        return Math.sqrt(((Number) arg).doubleValue());
    }

    private Object ceil(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        Object arg = args.get(0).evaluate(context, ruleScope);
        if (!(arg instanceof Number)) {
            throw new IllegalArgumentException("not support type: " + functionName);
        }
        double result = Math.ceil(((Number) arg).doubleValue());
        // Same range narrowing as floor: ceil(2.1) gives Integer 3 and ceil(-2.9) gives Integer
        // -2.
        if (result >= Integer.MIN_VALUE && result <= Integer.MAX_VALUE) {
            return (int) result;
        } else if (result >= Long.MIN_VALUE && result <= Long.MAX_VALUE) {
            return (long) result;
        } else {
            return result;
        }
    }

    private Object min(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();

        Object arg = args.get(0).evaluate(context, ruleScope);
        if (!(arg instanceof List)) {
            throw new RuntimeException("not support type: " + functionName);
        }

        List<?> list = (List<?>) arg;
        Object min = null;
        // Compares by doubleValue but returns the original element, so min([3,1.5,2]) gives Double
        // 1.5. An empty list returns null, and on ties the first occurrence wins.
        for (Object t : new ArrayList<>(list)) {
            checkType(t, Number.class);
            if (min == null || ((Number) min).doubleValue() > ((Number) t).doubleValue()) {
                min = t;
            }
        }
        return min;
    }

    private Object max(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();

        Object arg = args.get(0).evaluate(context, ruleScope);
        if (!(arg instanceof List)) {
            throw new RuntimeException("not support type: " + functionName);
        }
        List<?> list = (List<?>) arg;
        Object max = null;
        // Mirror of min with a strict <, so the first of equal maxima is kept and an empty list
        // returns null.
        for (Object t : new ArrayList<>(list)) {
            checkType(t, Number.class);
            if (max == null || ((Number) max).doubleValue() < ((Number) t).doubleValue()) {
                max = t;
            }
        }
        return max;
    }

    private Object split2(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();

        Object arg1 = args.get(0).evaluate(context, ruleScope);
        Object arg2 = args.get(1).evaluate(context, ruleScope);
        if (!(arg1 instanceof String) || !(arg2 instanceof String)) {
            throw new RuntimeException("not support type: " + functionName);
        }
        String str1 = (String) arg1;
        String str2 = (String) arg2;
        // String.split treats the delimiter as a regular expression and drops trailing empty
        // strings. "a,b,,".split(",") gives [a,b], and a delimiter such as "." or "|" matches as a
        // pattern. The returned list is fixed-size.
        return Arrays.asList(str1.split(str2));
    }

    private Object replace2(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();

        Object arg1 = args.get(0).evaluate(context, ruleScope);
        Object arg2 = args.get(1).evaluate(context, ruleScope);
        Object arg3 = args.get(2).evaluate(context, ruleScope);
        if (!(arg1 instanceof String) || !(arg2 instanceof String) || !(arg3 instanceof String)) {
            throw new RuntimeException("not support type: " + functionName);
        }

        String str1 = (String) arg1;
        String str2 = (String) arg2;
        String str3 = (String) arg3;
        // Replaces every occurrence literally, with no regular-expression handling.
        return str1.replace(str2, str3);
    }

    private Map<String, Object> dict(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();

        // Arguments are read as key,value pairs in order, so an odd count is rejected before
        // anything is evaluated.
        if (args.size() % 2 != 0) {
            throw new RuntimeException("param size must be even: " + functionName);
        }

        try {
            Map<String, Object> result = new HashMap<>(4);
            for (int i = 0; i < args.size(); i = i + 2) {
                Object key = args.get(i).evaluate(context, ruleScope);
                Object value = args.get(i + 1).evaluate(context, ruleScope);
                // Keys are cast to String, and a non-string key throws ClassCastException, which
                // is wrapped below. A repeated key keeps the later value. The result is a HashMap,
                // not a JSONObject.
                result.put((String) key, value);
            }
            return result;
        } catch (Throwable t) {
            throw new RuntimeException("parse dict error: " + functionName, t);
        }
    }

    private Object pow(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        List<Expression> args = this.args;
        Object arg1 = args.get(0).evaluate(context, ruleScope);
        Object arg2 = args.get(1).evaluate(context, ruleScope);
        if (!(arg1 instanceof Number) || !(arg2 instanceof Number)) {
            throw new RuntimeException("not support type: " + functionName);
        }
        // Always returns a Double, even for whole-number operands: pow(2,3) gives 8.0.
        return Math.pow(((Number) arg1).doubleValue(), ((Number) arg2).doubleValue());
    }

    private String concat(@NonNull Context2 context, @Nullable RuleScope ruleScope) {
        checkArgs();
        List<String> arr = new ArrayList<>();
        for (Expression entry : args) {
            Object arg = entry.evaluate(context, ruleScope);
            // String.valueOf renders null as "null", so concat("a",1,null) gives "a1null". Any
            // type is accepted.
            arr.add(String.valueOf(arg));
        }
        return String.join("", arr);
    }

    private double random(@Nullable RuleScope ruleScope) {
        // Uniform in [0,1); the scope argument is not used.
        return Math.random();
    }

    private void checkType(@Nullable Object arg, @NonNull Class<?> clazz) {
        // isInstance is false for null, so every checkType call also rejects null. The message
        // names the function, not the expected type.
        if (!clazz.isInstance(arg)) {
            throw new RuntimeException("not support type: " + functionName);
        }
    }


    private void checkArgs() {
        // Called first by most helpers so that args.get(0) is safe. It checks only for emptiness,
        // not for the count each function needs.
        if (CollectionUtil.isEmpty(args)) {
            throw new RuntimeException("must have param: " + functionName);
        }
    }

}
