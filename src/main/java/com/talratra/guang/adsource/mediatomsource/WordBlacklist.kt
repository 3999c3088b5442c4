package com.talratra.guang.adsource.mediatomsource

import java.util.Locale

class WordBlacklist {
    private val words = mutableSetOf<String>()

    fun addWord(word: String) {
        if (word.isEmpty()) return
        words.add(word.lowercase(Locale.getDefault()).trim())
    }

    fun addAllWords(list: Set<String>) {
        words.addAll(list.map { it.lowercase(Locale.getDefault()).trim() })
    }

    fun containsWord(word: String): Boolean {
        if (word.isEmpty()) return false
        return words.contains(word.lowercase(Locale.getDefault()).trim())
    }

    fun addEntry(entry: String) {
        if (entry.isEmpty()) return
        words.add(entry.lowercase(Locale.getDefault()).trim())
    }
}
