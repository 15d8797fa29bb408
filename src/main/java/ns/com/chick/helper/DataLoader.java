/*
 * Loads the app's JSON assets into model lists. readAsset reads a whole asset as UTF-8, and each
 * load method takes one top-level key from its file and has Gson turn that value into a list. If
 * the key is missing, the JSONException is printed and the full file text goes to Gson instead.
 */
package ns.com.chick.helper;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import ns.com.chick.Application;
import ns.com.chick.model.SuccessModel;
import ns.com.chick.model.Word;
import ns.com.chick.model.WordCategory;
import ns.com.chick.model.WrongModel;

import org.json.JSONException;
import org.json.JSONObject;

public class DataLoader {
    public static String readAsset(Context context,String fileName) {
        BufferedReader bufferedReader = null;
        StringBuilder returnString = new StringBuilder();
        try {
            // Assets are opened from the APK's assets folder by relative name.
            bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line=bufferedReader.readLine()) != null){
                // Lines are joined with no separator, so the line breaks of the file are dropped;
                // this is harmless for JSON whitespace.
                returnString.append(line);
            }
        } catch (IOException e) {

        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {

                }
            }
        }
        // On an IOException, whatever was read so far is returned, which is an empty string if
        // opening failed.
        return returnString.toString();
    }

    public static ArrayList<SuccessModel> loadSuccess() {
        Gson gson = new Gson();
        String successString = DataLoader.readAsset(Application.getContext(),"success.json");
        try {
            successString = new JSONObject(successString).get("Success").toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Gson builds an ArrayList for a List type, which matches the declared return type.
        return gson.fromJson(successString, new TypeToken<List<SuccessModel>>() {}.getType());
    }

    public static ArrayList<Word> loadWords(String category) {
        Gson gson = new Gson();
        String wordPoolString = readAsset(Application.getContext(),"genel.json");
        try {
            // The category name is used as a top-level key of genel.json.
            wordPoolString = new JSONObject(wordPoolString).get(category).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return gson.fromJson(wordPoolString, new TypeToken<List<Word>>() {}.getType());
    }

    public static ArrayList<WrongModel> loadWrong() {
        Gson gson = new Gson();
        String wrongString = DataLoader.readAsset(Application.getContext(), "wrong.json");
        try {
            wrongString = new JSONObject(wrongString).get("Wrong").toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return gson.fromJson(wrongString, new TypeToken<List<WrongModel>>() {}.getType());
    }

    public static ArrayList<WordCategory> loadMenus() {
        Gson gson = new Gson();
        String menuString = DataLoader.readAsset(Application.getContext(), "menu.json");
        try {
            menuString = new JSONObject(menuString).get("menus").toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return gson.fromJson(menuString, new TypeToken<List<WordCategory>>() {}.getType());
    }
}
