/*
 * Runs a user-defined function found by name through RuleUtils.findList. Without call arguments,
 * it evaluates every stored expression in order with the caller's scope and returns the last
 * result. With arguments, it reads parameter names from the first stored expression and binds each
 * evaluated argument into this node's own localContext. It then evaluates only the last stored
 * expression against that scope.
 */
package com.elravo.sdk.ruleengine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class FunctionCallNode extends RuleConfigNode {
    /**
     *     这个节点代表一个用户定义的函数调用。它包含了要调用的函数名和可能的参数列表。
     *
     *     可以看到，这是一个较为复杂的节点类，它继承自 RuleConfigNode 基类，并实现了抽象方法 evaluate，
     *     以便支持规则引擎的计算。在代码中，它主要处理了函数调用，查找函数定义并将实参的值存储到本地上下文中，
     *     然后按照给定的参数进行函数调用，返回函数调用的结果。如果找不到对应的函数，则抛出运行时异常。
     */

    /**
     * 存储函数名
     */
    @NonNull
    private final String funcName;

    /**
     * 存储参数表达式
     */
    @Nullable
    private final List<Expression> params;

    public FunctionCallNode(@Nullable Expression parent, @NonNull String funcName, @Nullable List<Expression> params) {
        super(parent);
        this.funcName = funcName;
        this.params = params;
    }
    @Override
    public Object evaluate(@NonNull Context2 context2, @Nullable RuleScope ruleContext) {

        /**
         *  如果参数列表为空，则依次计算 funcList 中的所有节点，并返回最后一个节点的结果。
         */
        List<Expression> funcList = RuleUtils.findList(this, ruleContext, funcName);
        if (funcList == null || funcList.isEmpty()) {
            throw new RuntimeException("rule function not found: " + funcName);
        }
        if (params == null || params.isEmpty()) {
            // A no-argument call accepts a one-expression body, or a longer one whose first
            // element is a NullNode. For example, [null, body] evaluates null and then returns the
            // result of body.
            if (funcList.size() > 1 && !(funcList.get(0) instanceof NullNode)) {
                throw new RuntimeException("rule function expect param: " + funcName);
            }
            Object res = null;
            for (Expression expression : funcList) {
                res = expression.evaluate(context2, ruleContext);
            }
            return res;

        }
        // The first stored expression is expected to be a ListNode that returns its raw children,
        // so each name arrives as a StringNode and its literal is used unevaluated.
        List<?> paramNames = (List<?>) funcList.get(0).evaluate(context2, ruleContext);

        List<String> names = new ArrayList<>();
        //遍历函数定义的参数列表，取出参数名
        for (Object o : paramNames) {
            if (o instanceof StringNode) {
                StringNode stringNode = (StringNode) o;
                names.add(stringNode.getLiteral());
            } else {
                throw new RuntimeException("rule function define param not string: " + funcName);
            }
        }
        int denfineParamNum = names.size();
        if (params.size() != denfineParamNum) {
            throw new RuntimeException("rule function expect param length: " + denfineParamNum + ", but actual: " + params.size() + " , " + funcName);
        }
        // Each argument is evaluated with the caller's scope, not localContext, so it does not see
        // parameters bound earlier in this loop.
        for (int i = 0; i < params.size(); i++) {
            Expression localParam = params.get(i);
            localContext.putLocal(names.get(i), localParam.evaluate(context2, ruleContext));
        }
        return funcList.get(funcList.size() - 1).evaluate(context2, localContext);
    }
}
