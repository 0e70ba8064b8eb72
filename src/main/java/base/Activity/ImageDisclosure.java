package base.Activity;

/**
 * The app's privacy policy and terms pages. Both are placeholders until the real pages exist.
 */
public class ImageDisclosure {
    public static final String strPrivacyUri = "https://www.example.com/privacy-policy";
    public static final String strTermsUri = "https://www.example.com/terms-of-service";
}
