/*
 * Collects relative endpoint paths as compile-time constants, the form Retrofit annotation values
 * require. The class is package-private, so none of them is reachable outside this package, even
 * where a field is declared public.
 */
package com.melvolio.webapi;

class WebMethod {
    static final String QUESTION_TOPIC = "topic";
    static final String DELETE_ACCOUNT = "expire-user";
    static final String VERIFICATION_STATUS = "verification-status";
    static final String VERIFY_EMAIL =  "verify-email";
    static final String SOCIAL_LOGIN = "social-login";
    static final String UPDATE_CUSTOMER = "customer";
    static final String RECITER_COUNT = "reciter";
    public static final String QUERY_HADITHS = "hadiths";
    public static final String HADITH_BOOK_LIST = "books";
    static final String WITH_CHILDREN = "with-children";
    /**
     * The query string is part of the constant, so anything appended to this path must continue
     * with & rather than ?.
     */
    static final String RECITER_DATA = "reciters?order=sequence&direction=asc";
    public static final String OPTIONS = "options";
    static final String STAT = "stat";

    static final String ASK_QUESTION = "question";
    static final String QUERY_QUESTIONS = "all-questions";
    static final String QUESTIONS = "questions";
    static final String ERROR_LOG = "error-log";
    static final String ADDITIONAL_QUESTION = "additional-question-status";
    static final String VOICE_CALL_QUESTION = "question-call-status";
    static final String FEEDBACK = "feedback";
    static final String MBF_PAYMENT = "mbf-payment";
    static final String PAYMENT_INIT = "payment/init";
    /**
     * Same text as the literal path written inline on requestForNagadPaymentUrl.
     */
    static final String PAYMENT_CREATE = "payment/create";
    static final String TOPICS = "topics";
}
