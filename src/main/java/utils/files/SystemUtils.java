package utils.files;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Path;

import org.apache.commons.io.FileUtils;

/**
 * File system helpers. The project is the parent of the source directory the user gives.
 */
public class SystemUtils {

  private SystemUtils() { }

  /**
   * Writes exactly the content in the platform charset, creating parent directories. Returns
   * false when the write fails.
   */
  public static boolean writeFile(String fileName, String content) {
    try {
      FileUtils.writeStringToFile(new File(fileName), content, Charset.defaultCharset());
      return true;
    } catch (IOException e) {
      return false;
    }
  }

  public static boolean existFile(String fileName) {
    return new File(fileName).exists();
  }

  public static boolean existDirectory(String path) {
    return new File(path).isDirectory();
  }

  public static boolean isDirectory(String path) {
    return new File(path).isDirectory();
  }

  public static boolean createDirectories(String path) {
    return new File(path).mkdirs();
  }

  /**
   * Name of the parent of the source directory: "./resources/project-name-master/src" gives
   * "project-name-master". null gives "".
   */
  public static String getProjectName(String path) {
    if (path == null)
      return "";
    return projectPath(path).getFileName().toString();
  }

  /**
   * Path of the parent of the source directory, without a trailing separator.
   */
  public static String getProjectDirectory(String path) {
    return projectPath(path).toString();
  }

  private static Path projectPath(String path) {
    return new File(path).getAbsoluteFile().toPath().normalize().getParent();
  }
}
