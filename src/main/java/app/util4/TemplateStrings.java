package app.util4;

import java.util.regex.Pattern;

/**
 * TEMPLATE_PATTERN matches non-greedily, so ${a}${b} yields groups a and b.
 */
public abstract class TemplateStrings {

  // Variable formatted patterns
  public static final Pattern TEMPLATE_PATTERN = Pattern.compile("\\$\\{(.*?)\\}");

  /**
   * @return true if the {@code value} is null, empty, or consists entirely of whitespace
   */
  public static boolean isBlank(String value) {
    return value == null || value.trim().isEmpty();
  }
}
