// Stand-in for the StringFunctions library module (outside code). _vvvvvv5 is the library's own
// (scrambled) member name, kept as the callers use it.
package adr.stringfunctions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class stringfunctions {
	public String _initialize(BA ba) {
		return "";
	}

	/** The parts of text between the delimiters, empty parts included: "a::b" gives a, "", b. */
	public List _vvvvvv5(String text, String delimiter) {
		List parts = new List();
		parts.setObject(new ArrayList<Object>(Arrays.asList((Object[]) text.split(Pattern.quote(delimiter), -1))));
		return parts;
	}
}
