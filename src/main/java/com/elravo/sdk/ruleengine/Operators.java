/*
 * Evaluates an operator over child expressions built from a JSON array, with the operator string
 * choosing the path. The four arithmetic symbols pass every evaluated child to
 * RuleUtils.computeArithmetic, while floor division and the comparisons read only the first two
 * children. Inequality and the inclusive comparisons are derived by negating the equality,
 * less-than and greater-than helpers. The static helpers evaluate children themselves, so each
 * child is evaluated at most once per helper call.
 */
package com.elravo.sdk.ruleengine;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.sdk.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class Operators extends RuleConfigNode {

    /**
     * 代表一个运算符节点，例如加法、减法、乘法等运算符。节点的子节点将代表参与运算的表达式。
     *         这里主要定义了运算符名称和子表达式列表
     */

    @NonNull
    private final String operator;

    @NonNull
    private final List<Expression> children;

    public Operators(@Nullable Expression parent, @NonNull String operator, @NonNull JSONArray children) throws JSONException {
        super(parent);
        this.operator = operator;
        this.children = RuleParser.buildArguments(this, children);
    }

    @Override
    public Object evaluate(@NonNull Context2 context2, @Nullable RuleScope ruleContext) {
        // An empty child list is rejected for every operator. Comparisons and // also need at
        // least two children; with one, children.get(1) throws IndexOutOfBoundsException.
        if (CollectionUtil.isEmpty(children)) {
            throw new RuntimeException("params is null, operator" + operator);
        }

        switch (operator) {
            case RuleKeywords.OperatorSymbols.PLUS:
            case RuleKeywords.OperatorSymbols.MINUS:
            case RuleKeywords.OperatorSymbols.TIMES:
            case RuleKeywords.OperatorSymbols.DIV:
                return compute(context2, ruleContext, children, operator);
            case RuleKeywords.OperatorSymbols.FLOOR_DIV:
                return floorDiv(context2, ruleContext, children);
            case RuleKeywords.OperatorSymbols.GT:
                return greaterThan(context2, ruleContext, children);
            case RuleKeywords.OperatorSymbols.LT:
                return lessThan(context2, ruleContext, children);
            case RuleKeywords.OperatorSymbols.EQ:
                return equalsOp(context2, ruleContext, children);
            case RuleKeywords.OperatorSymbols.NE:
                return !equalsOp(context2, ruleContext, children);
            // GE and LE are negations, so 3 >= 3 is computed as !(3 < 3), which is true.
            case RuleKeywords.OperatorSymbols.GE:
                return !lessThan(context2, ruleContext, children);
            case RuleKeywords.OperatorSymbols.LE:
                return !greaterThan(context2, ruleContext, children);
                
            default:
                throw new IllegalArgumentException("Unknown operator: " + operator);
        }
    }

    /**
     *   大于运算
     */
    public static boolean greaterThan(@NonNull Context2 context2, @Nullable RuleScope ruleContext, @NonNull List<Expression> children) {
        Expression left = children.get(0);
        Expression right = children.get(1);
        // Operands must evaluate to Number, or the cast throws ClassCastException. Both sides are
        // compared as doubles, so 2 > 1.5 is true.
        Number leftValue = (Number) left.evaluate(context2, ruleContext);
        Number rightValue = (Number) right.evaluate(context2, ruleContext);
        return leftValue.doubleValue() > rightValue.doubleValue();
    }

    /**
     *  小于运算
     */
    public static boolean lessThan(@NonNull Context2 context2, @Nullable RuleScope ruleContext, @NonNull List<Expression> children) {
        Expression left = children.get(0);
        Expression right = children.get(1);
        Number leftValue = (Number) left.evaluate(context2, ruleContext);
        Number rightValue = (Number) right.evaluate(context2, ruleContext);
        return leftValue.doubleValue() < rightValue.doubleValue();
    }

    /**
     *  等于运算
     */
    public static boolean equalsOp(@NonNull Context2 context2, @Nullable RuleScope ruleContext, @NonNull List<Expression> children) {
        Expression leftExp = children.get(0);
        Expression rightExp = children.get(1);
        Object left = leftExp.evaluate(context2, ruleContext);
        Object right = rightExp.evaluate(context2, ruleContext);

        // Strings compare by content and numbers by double value, so Integer 1 equals Double 1.0.
        // Any other pairing, including two nulls or a string with a number, throws, which also
        // makes != throw.
        if (left instanceof String && right instanceof String) {
            return TextUtils.equals((String)left, (String)right);
        }

        if (left instanceof Number && right instanceof Number) {
            Number leftValue = (Number) left;
            Number rightValue = (Number) right;
            return leftValue.doubleValue() == rightValue.doubleValue();
        }
        throw new RuntimeException("not support type: = or !=");
    }

    /**
     *   整除运算
     */
    public static Object floorDiv(@NonNull Context2 context2, @Nullable RuleScope ruleContext, @Nullable List<Expression> children) {
        if (CollectionUtil.isEmpty(children)) {
            throw new RuntimeException("params is null, operator//");
        }

        Expression left = children.get(0);
        Expression right = children.get(1);
        Object leftVal = left.evaluate(context2, ruleContext);
        Object rightVal = right.evaluate(context2, ruleContext);

        if (leftVal instanceof Number && rightVal instanceof Number) {
            Number leftValue = (Number) leftVal;
            Number rightValue = (Number) rightVal;
            double rightNum = rightValue.doubleValue();
            // Zero is checked as a double, so 0, 0L and 0.0 all throw ArithmeticException.
            if (rightNum == 0) {
                throw new ArithmeticException("Division by zero: //");
            }
            // The quotient is floored, not truncated: 7 // 2 gives floor(3.5) = 3, and -7 // 2
            // gives floor(-3.5) = -4. The result is narrowed to Integer when it fits the int
            // range, otherwise to Long when it fits the long range, otherwise it stays a Double,
            // as with an infinite quotient.
            double floor = Math.floor(leftValue.doubleValue() / rightNum);
            if (floor >= Integer.MIN_VALUE && floor <= Integer.MAX_VALUE) {
                return (int) floor;
            } else if (floor >= Long.MIN_VALUE && floor <= Long.MAX_VALUE) {
                return (long) floor;
            } else {
                return floor;
            }
        }
        throw new RuntimeException("not support type: //");
    }

    public static Object compute(@NonNull Context2 context2, @Nullable RuleScope ruleContext, @Nullable List<Expression> children, @NonNull String operator) {
        if (CollectionUtil.isEmpty(children)) {
            throw new RuntimeException("params is null, operator" + operator);
        }

        // Every child must evaluate to a Number before any arithmetic runs; the first non-number
        // aborts the whole operation with an exception naming the operator.
        List<Number> values = new ArrayList<>();
        for (Expression expression : children) {
            Object value = expression.evaluate(context2, ruleContext);
            if (value instanceof Number) {
                values.add((Number) value);
            } else {
                throw new RuntimeException("not support type: " + operator);
            }
        }

        return RuleUtils.computeArithmetic(values, operator);
    }
}
