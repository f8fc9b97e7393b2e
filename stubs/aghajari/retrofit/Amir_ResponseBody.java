// Stand-in for the Amir_Retrofit library's response body: the reply's text, read once and kept.
package aghajari.retrofit;

public class Amir_ResponseBody {
	private final String text;

	Amir_ResponseBody(String text) {
		this.text = text;
	}

	public String getString() {
		return text;
	}
}
