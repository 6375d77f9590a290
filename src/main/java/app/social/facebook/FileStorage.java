/*
 * Persists objects in the app's private files directory with Java serialization, reads a JSON raw
 * resource through the shared Gson instance, and deletes stored files. Failures are caught inside
 * each method, so a failed save ends silently and a failed or missing load returns null. Only the
 * last path segment of fileName is used, because each method hands file.getName() to
 * openFileOutput, openFileInput or deleteFile.
 */
package app.social.facebook;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;

import app.service.ServiceLocator;

public class FileStorage {

    public static void saveObject(Context context, String fileName, Object object) {
        File newfile = new File(context.getFilesDir(), fileName);
        try {
            FileOutputStream outputStream = context.openFileOutput(newfile.getName(),
                    Context.MODE_PRIVATE);
            try {
                ObjectOutputStream out = new ObjectOutputStream(outputStream);
                out.writeObject(object);
                // Closing the object stream flushes its buffered bytes; the finally block closes
                // the file stream even when writing throws.
                out.close();
            } finally {
                outputStream.close();
            }
        } catch (Exception e) {
            String errorMsg = "Error writing file with name: " + fileName;
        }
    }

    public static <T extends Serializable> T loadObject(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        T result = null;
        if (!file.exists()) {
            return null;
        }
        try {
            FileInputStream inputStream = context.openFileInput(file.getName());
            try {
                ObjectInputStream in = new ObjectInputStream(inputStream);
                // The cast is unchecked, so a stored object of another type passes here and fails
                // only where the caller assigns the result.
                result = (T) in.readObject();
                in.close();
                inputStream.close();
            } catch (Exception e) {
                String errorMsg = "Error reading file to serializable object. " + e.getMessage();
            }
            inputStream.close();
        } catch (Exception e) {
            String errorMsg = "Error reading file to serializable object. " + e.getMessage();
        }

        return result;
    }

    public static <T> T loadJsonResource(Context context, int resourceID, Type typeOfT) {
        T result = null;
        InputStream file = context.getResources().openRawResource(resourceID);
        try {
            // typeOfT lets Gson build generic types such as a list of some class; any parse error
            // leaves result null.
            result = ServiceLocator.getInstance().gson.fromJson(new BufferedReader(new InputStreamReader(file)), typeOfT);
        } catch (Exception e) {
            String errorMsg = "Error reading file to serializable object. " + e.getMessage();
        } finally {
            try {
                file.close();
            } catch (Exception e) {
                String errorMsg = "Error closing resource. " + e.getMessage();
            }
        }
        return result;
    }

    public static boolean deleteObject(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        // Returns false when no file of that name was deleted.
        return context.deleteFile(file.getName());
    }

    /**
     * Lowercase extensions without the leading dot.
     */
    public static final String[] IMAGE_EXTENSIONS = {"jpg", "png", "jpeg"};

}
