package com.utils.retrofit

/** What RetrofitResponse reads from a server answer: its status (-1 when absent), the raw text and the reason. */
data class StatusResponseReason(val status: Int, val response: String, val reason: String)
