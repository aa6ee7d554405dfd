/*
 * Unchecked exception that carries an APIExceptionCodes entry plus optional arguments and rebuilds
 * its message on every getMessage call by formatting the code's message key with those arguments.
 * The locale parameter is accepted but never consulted, so all message variants return the same
 * text.
 */
package com.oracle.sites.visitors.api.exception;

import java.text.MessageFormat;
import java.util.Locale;

public class APIException extends RuntimeException {

    private static final long serialVersionUID = 5627902226804163028L;

    /**
     * Exception code that is is associated with the exception.
     */
    private APIExceptionCodes code;

    /**
     * Arguments which will be inserted into the messages defined in APIExceptionCodes
     */
    private String[] arguments;

    /**
     * Returns the error code of the exception
     *
     * @return the error code of the exception
     */
    public APIExceptionCodes getCode() {
        return code;
    }

    /**
     * Creates exception with given error code.
     *
     * @param code
     */
    public APIException(APIExceptionCodes code) {
        this.code = code;
    }


    /**
     * Creates exception with given error code and arguments.
     *
     *
     * Arguments from insertIntoMsg array will be inserted into error message.
     * It is supposed,that there is placeholder in error message like {0}, that will be
     * replaced by first element from insertIntoMsg array   (index = 0), {1} - second (index = 1)
     * and so on.
     *
     * @param code
     * @param insertIntoMsg
     */
    public APIException(APIExceptionCodes code, String... insertIntoMsg) {
        // Arguments are kept as passed; the single-argument constructor leaves them null, which
        // makes buildMessage return the key unformatted.
        this.code = code;
        this.arguments = insertIntoMsg;
    }

    /* (non-Javadoc)
     * @see java.lang.Throwable#getLocalizedMessage()
     */
    @Override
    public String getLocalizedMessage() {
        // Needs a non-null code; a null code makes this and both getMessage variants throw
        // NullPointerException.
        return buildMessage(this.code.getMessageKey());
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Throwable#getMessage()
     */
    @Override
    public String getMessage() {
        return buildMessage(this.code.getMessageKey());
    }

    /**
     * Returns message for a given locale. The locale is currently not used.
     *
     * @param locale
     * @return
     */
    public String getMessage(Locale locale) {
        return buildMessage(this.code.getMessageKey(), locale);
    }

    protected String buildMessage(String key) {
        return buildMessage(key, null);
    }

    protected String buildMessage(String key, Locale locale) {
        // With arguments, MessageFormat fills {0}, {1} and so on, so VISITOR_IDS_NOT_FOUND with
        // "a,b" gives "Profiles with IDs:a,b was not found". MessageFormat also treats a single
        // quote as a quoting mark, so an apostrophe in a key is dropped only when arguments are
        // present.
        return null == arguments? key: MessageFormat.format(key, arguments);
    }


}
