package unnamed;

/** Helpers the Kotlin lambda classes share. */
public final class CommonKt {
    private CommonKt() {
    }

    public static void throwOnFailure(Object result) {
        ResultUtils.throwOnFailure(result);
    }

    public static AnnotatedString getSelectedText(TextFieldValue value) {
        long selection = value.getSelection();
        return value.getAnnotatedString().subSequence(TextRange.f(selection), TextRange.e(selection));
    }

    /** Up to maxChars of the text before the selection. */
    public static AnnotatedString getTextBeforeSelection(TextFieldValue value, int maxChars) {
        int start = TextRange.f(value.getSelection());
        return value.getAnnotatedString().subSequence(Math.max(0, start - maxChars), start);
    }

    /** Up to maxChars of the text after the selection. */
    public static AnnotatedString getTextAfterSelection(TextFieldValue value, int maxChars) {
        int end = TextRange.e(value.getSelection());
        int length = value.getAnnotatedString().getText().length();
        return value.getAnnotatedString().subSequence(end, (int) Math.min(length, (long) end + maxChars));
    }
}
