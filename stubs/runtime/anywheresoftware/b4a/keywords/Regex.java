// Stand-in for the missing Android runtime: regular expressions.
package anywheresoftware.b4a.keywords;

public class Regex {
	public static String[] Split(String pattern, String text) {
		return text.split(pattern);
	}
}
