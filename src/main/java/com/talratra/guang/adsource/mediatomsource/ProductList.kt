package com.talratra.guang.adsource.mediatomsource

import org.json.JSONObject

data class ProductList(
    val products: List<ProductItem> = emptyList(),
) {
    companion object {
        fun parseProducts(json: JSONObject?): ProductList {
            if (json == null) return ProductList()
            val arr = json.optJSONArray(StringDecoder.decode(""))
            if (arr == null || arr.length() <= 0) return ProductList()
            val list = mutableListOf<ProductItem>()
            for (i in 0 until arr.length()) {
                val p = ProductItem.parse(arr.optJSONObject(i))
                if (p != null) list.add(p)
            }
            return ProductList(products = list)
        }
    }
}
