package ys

/**
 * The cookie authentication that API requests look up under "cookieAuth"; they need only that it
 * is there.
 */
class CookieAuth
