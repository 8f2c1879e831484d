package com.melvolio.webapi.reciterCount

/**
 * The answer of WebInterface.reciterCount (a reciter's play count, posted with an "option").
 * The app sends the count and reads nothing back from the answer.
 */
class ReciterCount
