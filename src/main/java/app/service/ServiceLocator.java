package app.service;

import com.google.gson.Gson;

public class ServiceLocator {

  /**
   * Volatile, so the unlocked first check in getInstance never sees a partly built instance.
   */
  public static volatile ServiceLocator instance;

  public Gson gson;

  public ServiceLocator() {
    gson = new Gson();
  }

  public static ServiceLocator getInstance() {
    if (instance == null) {
      synchronized (ServiceLocator.class) {
        // The second check stops two threads that both saw null from each creating an instance.
        if (instance == null) {
          instance = new ServiceLocator();
        }
      }
    }

    return instance;
  }

  /**
   * Converts the JSON elements of the specified response into a POJO type based on the provided
   * class.
   *
   * @param json Response from which data will be retrieved.
   * @param clazz Class for which the conversion will be performed.
   * @param <T> Type representing the specific value.
   * @return Parsed object.
   */
  public <T> T fromJson(String json, Class<T> clazz) {
    return gson.fromJson(json, clazz);
  }
}
