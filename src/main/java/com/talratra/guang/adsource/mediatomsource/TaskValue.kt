/*
 * Wraps one string, and toString puts a fetched label before it.
 */
package com.talratra.guang.adsource.mediatomsource

data class TaskValue(
    val taskValue: String
) {
    override fun toString(): String {
        return StringHelper.fetchValue("ZU5YVGxYQV59WFNkUktMXkEQQlZFXG5YXkBdCw==") + "$taskValue)"
    }
}
