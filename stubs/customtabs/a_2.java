// Stand-in for the custom-tabs client's CustomTabsCallback (the app's own client copy): a session's callback; it handles nothing.
package customtabs;

public class a_2 {
}
