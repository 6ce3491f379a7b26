/*
 * Builds AuthorizationException values for codes 2000 to 2007 in a static block. Codes 2000 to
 * 2005 carry OAuth error strings and 2006 and 2007 carry null. All eight are passed to c, and the
 * result is stored as errorsByCode.
 */
package app.auth2;

import java.util.Map;

import net.openid.appauth.AuthorizationException;

public abstract class AuthErrors {

    public static final Map errorsByCode;

    public static final AuthorizationException serverError;

    static {
        serverError = AuthorizationException.d(2007, null);
        // serverError is reused as the last argument, so the field and that entry are the same
        // object.
        errorsByCode = AuthorizationException.c(AuthorizationException.d(2000, "invalid_request"), AuthorizationException.d(2001, "invalid_client"), AuthorizationException.d(2002, "invalid_grant"), AuthorizationException.d(2003, "unauthorized_client"), AuthorizationException.d(2004, "unsupported_grant_type"), AuthorizationException.d(2005, "invalid_scope"), AuthorizationException.d(2006, (String)null), serverError);
    }
}
