/*
 * Collects the reserved words and symbols of the rule language as string constants grouped in
 * annotation types. Fields declared in an annotation type are implicitly public static final, and
 * these are compile-time constants, so they can serve as switch case labels, as they do in
 * DefineNode and Operators. SOURCE retention only governs these types where they are used as
 * annotations, not the constants.
 */
package com.elravo.sdk.ruleengine;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RuleKeywords {
    @Retention(RetentionPolicy.SOURCE)
    public @interface BindingKeywords {
        String VAR = "var";
        String DEF = "def";
        String LAMBDA = "lambda";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControlKeywords {
        String BEGIN = "begin";
        String IF = "if";
        String COND = "cond";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FunctionNames {
        String ADD = "add";
        String SUB = "sub";
        String MUL = "mul";
        String TRUEDIV = "truediv";
        String FLOORDIV = "floordiv";
        String GT = "gt";
        String LT = "lt";
        String EQ = "eq";
        String NE = "ne";
        String GE = "ge";
        String LE = "le";
        String AND = "and";
        String OR = "or";
        String NOT = "not";
        String MAX = "max";
        String MIN = "min";
        String LENGTH = "length";
        String SUM = "sum";
        String CONCAT = "concat";
        String APPEND = "append";
        String JOIN = "join";
        String REPLACE = "replace";
        String SPLIT = "split";
        String SQLITE_QUERY = "sqlite_query";
        String EXP = "exp";
        String LOG = "log";
        String ABS = "abs";
        String MOD = "mod";
        String SQRT = "sqrt";
        String SIGMOID = "sigmoid";
        String INT = "int";
        String FLOAT = "float";
        String STR = "str";
        String SDK_QUERY = "sdk_query";
        String STRIP = "strip";
        String EMPTY = "empty?";
        String RAND = "rand";
        String HOUR = "hour";
        String UPPER = "upper";
        String LOWER = "lower";
        String IS_LIST = "list?";
        String IS_STR = "str?";
        String IS_NUMBER = "number?";
        String IS_BOOL = "bool?";
        String IS_NULL = "null?";
        String IS_DICT = "dict?";
        String LIST = "list";
        String DICT = "dict";
        String HAS_KEY = "has_key";
        String GET_KEY = "get_key";
        String EXTEND = "extend";
        String NTH = "nth";
        String FIRST = "first";
        String REST = "rest";
        String QUOTE = "quote";
        String CEIL = "ceil";
        String FLOOR = "floor";
        String POW = "pow";
        String STR_CONTAINS = "str_contains";
        String LIST_CONTAINS = "list_contains";
        String JSON_DUMPS = "json_dumps";
        String ROUND = "round";
        String FSTRING = "f-string";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface OperatorSymbols {
        String PLUS = "+";
        String MINUS = "-";
        String TIMES = "*";
        String DIV = "/";
        String FLOOR_DIV = "//";
        String GT = ">";
        String LT = "<";
        String GE = ">=";
        String LE = "<=";
        String EQ = "=";
        String NE = "!=";
    }
}
