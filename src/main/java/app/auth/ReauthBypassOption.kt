package app.auth

/**
 * Which way out of the reauth screen is offered besides logging in again. The ordinal travels in
 * the "reauthBypassOption" intent extra and argument, so constants keep their order.
 */
enum class ReauthBypassOption {
    NONE,
    SNOOZE,
    CANCEL,
}
