/*
 * Static helpers for the rule engine: SDK config lookups with defaults, conversion of adapters and
 * send plans into BidRecord and AdnRecord values, a median, placeholder rendering and mixed-type
 * arithmetic. The three lookup methods share one search order. They check the optional RuleScope
 * first, then walk from the given expression up through its parents, reading the local context of
 * each RuleConfigNode they meet. renderTemplate uses findValue, so template keys resolve exactly
 * as variables do.
 */
package com.elravo.sdk.ruleengine;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.business.cache.InsuranceAdCache;
import com.elravo.sdk.service.ServiceLocator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RuleUtils {

    /**
     * Fallback used both when the key is absent and when the configured value is zero or negative.
     */
    private static final int DEFAULT_EXPIRED_MINUTES = 7200000;
    /**
     * Non-greedy, so in '{a}-{b}' each brace pair is matched separately instead of one match
     * running from the first '{' to the last '}'.
     */
    private static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("\\{(.*?)\\}");

    public static int getRuleDataExpiredMinute() {
        int expiredTime = ServiceLocator.getAdContext().getSdkConfig()
                .getInt("rule_data_expired_minute", DEFAULT_EXPIRED_MINUTES);
        return expiredTime > 0 ? expiredTime : DEFAULT_EXPIRED_MINUTES;
    }

    public static int getRuleDataPidLimitCount() {
        return ServiceLocator.getAdContext().getSdkConfig()
                .getInt("rule_data_pid_limit_count", 150);
    }

    public static int getRuleDataPersistInterval() {
        return ServiceLocator.getAdContext().getSdkConfig()
                .getInt("rule_data_persist_min_interval", 5000);
    }

    /**
     * Only the exact value 1 turns verification on; the default 0 and any other number leave it
     * off.
     */
    public static boolean isRuleConfigVerifyEnabled() {
        return ServiceLocator.getAdContext().getSdkConfig()
                .getInt("rule_config_verify_validity_enable", 0) == 1;
    }

    public static boolean isSplashValueRuleLoadDirect() {
        return ServiceLocator.getAdContext().getSdkConfig()
                .getInt("splash_value_rule_load_direct", 1) == 1;
    }

    @NonNull
    public static List<BidRecord> toSnapshots(@NonNull List<AdnAdapter> adapters) {
        // Builds one snapshot per adapter in input order, each with its own timestamp.
        List<BidRecord> snapshots = new ArrayList<>();
        for (AdnAdapter adapter : adapters) {
            snapshots.add(toSnapshot(adapter));
        }
        return snapshots;
    }

    @NonNull
    public static List<AdnRecord> toRecords(@NonNull List<InsuranceAdCache.SendPlan> plans) {
        List<AdnRecord> records = new ArrayList<>();
        for (InsuranceAdCache.SendPlan plan : plans) {
            records.add(new AdnRecord(plan.placementId, plan.adnId, plan.slotKey, plan.sendCount));
        }
        return records;
    }

    /**
     * Sorts the caller's list in place when it has two or more elements, and an empty list yields
     * 0.0. Example: [3.0, 1.0, 5.0, 2.0] sorts to [1.0, 2.0, 3.0, 5.0], size 4 gives index 2, and
     * the result is (2.0 + 3.0) / 2 = 2.5.
     */
    public static double median(List<Double> values) {
        int size = values.size();
        if (size == 0) {
            return 0.0;
        } else if (size == 1) {
            return values.get(0);
        }
        Collections.sort(values);
        if (size % 2 == 0) {
            int index = size / 2;
            return (values.get(index - 1) + values.get(index)) / 2.0;
        } else {
            return values.get(size / 2);
        }
    }

    @NonNull
    public static BidRecord toSnapshot(@NonNull AdnAdapter adapter) {
        BidRecord snapshot = new BidRecord();
        snapshot.slotId = adapter.getAdnInfo().getSlotKey();
        snapshot.adnId = adapter.getAdnInfo().getRealAdnId();
        snapshot.placementId = adapter.getAdnInfo().getPlacementId();
        snapshot.price = adapter.getPrice();
        snapshot.timestamp = System.currentTimeMillis();
        return snapshot;
    }

    /**
     * The scope wins over the expression tree, and within the tree the nearest RuleConfigNode,
     * starting with expr itself, wins over ones further up. The Boolean reports whether the name
     * was found, so a found null value differs from a miss, which returns (false, null).
     */
    @NonNull
    public static Pair<Boolean, Object> findValue(@NonNull Expression expr, @Nullable RuleScope scope, @NonNull String type) {
        if (scope != null) {
            Pair<Boolean, Object> v = scope.findVariable(type);
            if (v.first) {
                return v;
            }
        }

        Expression current = expr;
        while (null != current) {
            if (current instanceof RuleConfigNode) {
                Pair<Boolean, Object> v = ((RuleConfigNode) current).getLocalContext().findVariable(type);
                if (v.first) {
                    return v;
                }
            }
            // Nodes that are not RuleConfigNode are passed through; the walk ends when getParent
            // returns null.
            current = current.getParent();
        }
        return new Pair<>(false, null);
    }

    /**
     * Same search order as findValue but over function definitions, and a miss is signalled with
     * null instead of a pair.
     */
    @Nullable
    public static List<Expression> findList(@NonNull Expression expr, @Nullable RuleScope scope, @NonNull String type) {
        if (null != scope) {
            Pair<Boolean, List<Expression>> v = scope.findFunction(type);
            if (v.first) {
                return v.second;
            }
        }

        Expression current = expr;
        while (null != current) {
            if (current instanceof RuleConfigNode) {
                Pair<Boolean, List<Expression>> v = ((RuleConfigNode) current).getLocalContext().findFunction(type);
                if (v.first) {
                    return v.second;
                }
            }
            current = current.getParent();
        }
        return null;
    }

    /**
     * Same search order as findValue, but it queries each context through findLocal.
     */
    @NonNull
    public static Pair<Boolean, Object> findFallback(@NonNull Expression expr, @Nullable RuleScope scope, @NonNull String key) {
        if (null != scope) {
            Pair<Boolean, Object> v = scope.findLocal(key);
            if (v.first) {
                return v;
            }
        }

        Expression current = expr;
        while (null != current) {
            if (current instanceof RuleConfigNode) {
                Pair<Boolean, Object> v = ((RuleConfigNode) current).getLocalContext().findLocal(key);
                if (v.first) {
                    return v;
                }
            }
            current = current.getParent();
        }
        return new Pair<>(false, null);
    }

    /**
     * Placeholders whose key resolves to nothing stay in the text unchanged. The matcher keeps
     * scanning the original template, so reassigning template does not disturb matching, and
     * String.replace swaps every occurrence of a placeholder at once. Example: 'Hi {name},
     * {name}!' with name bound to Bo becomes 'Hi Bo, Bo!'.
     */
    public static String renderTemplate(@NonNull Expression expression, @Nullable RuleScope scope, @NonNull String template) {
        Matcher matcher = PLACEHOLDER_PATTERN.matcher(template);
        while (matcher.find()) {
            final String placeholder = matcher.group();
            String key = placeholder.substring(1, placeholder.length() - 1);

            Pair<Boolean, Object> result = RuleUtils.findValue(expression, scope, key);
            if (result.first) {
                final String value = result.second.toString();
                template = template.replace(placeholder, value);
            }
        }
        return template;
    }

    /**
     * Folds the numbers left to right, treating any operator other than +, - and * as division;
     * the list needs at least one element. If no input is Double or Float and no division left a
     * remainder, the value comes back as Integer when it fits in int, else Long when it fits in
     * long, else Double. Otherwise it is a Double.
     */
    public static Object computeArithmetic(@NonNull List<Number> numbers, @NonNull String operator) {
        boolean isDouble = false, isFloat = false, isDivisibleRemainder = false;
        if (numbers.get(0) instanceof Double) {
            isDouble = true;
        } else isFloat = numbers.get(0) instanceof Float;
        double result = numbers.get(0).doubleValue();
        for (int i = 1; i < numbers.size(); i++) {
            // Only Double and Float mark the result as floating; Integer, Long and other Number
            // types count as integral.
            if (numbers.get(i) instanceof Double) {
                isDouble = true;
            } else if (numbers.get(i) instanceof Float) {
                isFloat = true;
            }
            switch (operator) {
                case "+":
                    result += numbers.get(i).doubleValue();
                    break;
                case "-":
                    result -= numbers.get(i).doubleValue();
                    break;
                case "*":
                    result *= numbers.get(i).doubleValue();
                    break;
                default:
                    double divisor = numbers.get(i).doubleValue();
                    if (divisor != 0) {
                        // The remainder is checked on the running result before dividing. Example:
                        // [7, 2] with '/' gives 7 % 2 = 1, so 3.5 comes back as a Double, while
                        // [8, 2] gives Integer 4.
                        if (result % divisor != 0.0) {
                            isDivisibleRemainder = true;
                        }
                        result /= divisor;
                    } else {
                        throw new ArithmeticException("Division by zero");
                    }
                    break;
            }
        }
        if (!isDouble && !isFloat && !isDivisibleRemainder) {
            if (result <= Integer.MAX_VALUE && result >= Integer.MIN_VALUE) {
                return (int) result;
            } else if (result <= Long.MAX_VALUE && result >= Long.MIN_VALUE) {
                return (long) result;
            }
            return result;
        }
        return result;
    }
}
