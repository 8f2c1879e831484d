/*
 * Base URLs for the app's web sections. Several are paths under one host, the others are
 * subdomains of it.
 */
package com.utils

const val muslimBanglaBaseUrl = "https://sitehub.example"
const val articleBaseUrl = "https://article.sitehub.example"
const val productBaseUrl = "https://sitehub.example/products"

const val myProductBaseUrl = "https://sitehub.example/user/products"

const val landPurchaseUrl = "https://sitehub.example/land-purchase"
const val marriageBaseUrl = "https://marriage.sitehub.example"
