// Stand-in for the Appboy (Braze) SDK client (not served here): the client object the app's DI hands out; no messaging service is reached.
package com.appboy;

public class Appboy {
}
