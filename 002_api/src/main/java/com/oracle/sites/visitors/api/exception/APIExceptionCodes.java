/*
 * Catalogue of API error cases, each pairing a numeric status code with a message key that
 * APIException uses as its message text. Entries are grouped by area: sign-on and identity,
 * aggregation, profile provider, and access provider with storage and request checks. Status 400
 * marks invalid input, configuration or failed operations, 404 a provider, configuration or object
 * that cannot be found, 409 something that already exists, and 500 appears once.
 */
package com.oracle.sites.visitors.api.exception;

public enum APIExceptionCodes {

    //sso and identity provider related
    EXTERNAL_ID_REQUIRED(400, "external ID is required"),
    /**
     * Keys without a {n} placeholder come out unchanged in content whether or not arguments are
     * passed to APIException, so extra arguments are silently ignored.
     */
    VISITOR_ID_REQUIRED(400, "visitor ID is required"),
    TICKET_REQUIRED(400, "ticket is required"),
    VISITOR_IDS_REQUIRED( 400, "Visitor ids are required"),
    LINK_VISITOR_IDS_REQUIRED( 400, "More than two visitor ids are required for linking"),
    UNLINK_VISITOR_IDS_REQUIRED( 400, "More than one visitor ids are required for unlinking"),
    /**
     * The ID limits in this message are text only; nothing in this enum checks visitor IDs against
     * them.
     */
    INVALID_VISITOR_ID_FORMAT(400, "Visitor ID cannot contain any special characters except the following characters: underscore(_), hyphen(-), dot(.),. Minimum length is 1 and Maximum length is 50."),
    FAILED_TO_GET_TICKET(400, "failed to get ticket"),
    JMS_NOT_SETUP(400, "JMS is not configured correctly"),
    DATASOURCE_NOT_SETUP(400, "Data source is not configured correctly"),
    SITES_NOT_UP(400, "Could not connect to Sites"),
    INVALID_SITES_CONFIG(400, "Sites configuration is either null or invalid"),
    SITE_NAME_INVALID(400, "Site Name is invalid"),
    SVS_ALREADY_CONFIGURED(400, "Visitor Services is already configured."),
    TICKET_VALIDATION_FAILED(400, "failed to validate ticket"),
    FAILED_TO_GET_VISITOR_PROFILE(400, "failed to get visitor profile"),
    /**
     * Status 409 is used for entries about data that already exists, as with
     * VISITOR_ID_ALREADY_EXIST and USERNAME_ALREADY_TAKEN.
     */
    STORED_PROFILE_ALREADY_EXIST(409, "Stored profile already exist"),

    //aggregator related
    FAILED_TO_GET_VISITOR_AGGREGATED_PROFILE(400, "failed to get aggregated visitor profile"),
    FAILED_TO_PARSE_AGGREGATION_TEMPLATE(400, "failed to parse aggregation template"),
    FAILED_TO_INVOKE_METHOD_ON_AGGREGATOR_CONTEXT_OBJECT(400, "a method on a context object could not be invoked"),
    FAILED_TO_LOAD_AGGREGATION_TEMPLATE(400, "failed to load aggregation template"),

    //profile provider related
    FAILED_TO_GET_PROFILE_PROVIDER(404, "failed to get profile provider"),

    //access provider related
    FAILED_TO_GET_ACCESS_PROVIDER( 404, "failed to get access provider"),
    /**
     * This key holds an apostrophe, which MessageFormat would remove if the exception were created
     * with arguments.
     */
    FAILED_TO_SAVE_BLOB_MAX( 400, "failed to save item. File's size limit is exceeded"),
    FAILED_TO_GET_ITEM_FROM_DB( 400, "failed to get item from Database"),
    /**
     * The only entry with status 500; every other read failure uses 400.
     */
    FAILED_TO_GET_ITEM_FROM_CACHE(500, "failed to get item from cache"),
    FAILED_TO_INSTALL_PROFILE_PROVIDER_CONFIG( 400, "failed to install bundle config"),
    VISITOR_ID_ALREADY_EXIST(409, "visitor id already exist"),
    CONFIG_TYPE_NOT_FOUND(404, "failed to find config type"),
    USERNAME_ALREADY_TAKEN(409, "Username is already taken"),
    OBJECT_NOT_FOUND( 404, "Object not found"),
    VISITOR_ID_NOT_FOUND(404, "No visitor found with provided visitor ID"),
    /**
     * The only key with a placeholder; {0} is filled from the first argument given to
     * APIException, and without arguments the literal {0} stays in the message.
     */
    VISITOR_IDS_NOT_FOUND(404,"Profiles with IDs:{0} was not found"),
    INVALID_REQUEST_DATA( 400, "Bad request. Invalid or no request object"),
    FAILED_TO_GET_HEADER(404, "Failed to get headers from request"),
    WRONG_NUMBER_FORMAT(400, "Wrong number format"),
    WRONG_AGGREGATION_TEMPLATE_FORMAT(400, "Wrong aggregation template format. Template should generate JSON"),
    FAILED_TO_GET_IDENTITY_PROVIDER(404, "Failed to get Identity provider, verify it on Visitors Admin Interface in Sites"),
    FAILED_TO_INSTALL_IDENTITY_PROVIDER_CONFIG(404, "Failed to get Identity Provider configuration, verify on Visitors Admin Interface in Sites"),
    NO_REGISTERED_VISITOR_FOUND(404,"Visitor ID does not belong to any registered visitor"),
    FAILED_TO_INSTALL_ACCESS_PROVIDER_CONFIG(404, "Failed to get Access Provider configuration, verify on Visitors Admin Interface in Sites"),
    INCORRECT_REQUEST_FORMAT( 400, "Incorrect request format");


    /**
     * Set once per constant by the constructor and exposed only through getters, so each entry's
     * status and key never change at run time.
     */
    private int statusCode;
    private String messageKey;

    private APIExceptionCodes(int statusCode, String messageKey) {
        this.statusCode = statusCode;
        this.messageKey = messageKey;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessageKey() {
        return messageKey;
    }
    
}
