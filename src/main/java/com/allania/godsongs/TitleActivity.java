package com.allania.godsongs;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allania.godsongs.ui.ListTitleAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the titles of the JSON at the msgUrl extra ({"titles": [{"title", "image", "items":
 * [{"title", "image", "text"}]}]}); a title opens its items. The JSON is fetched off the main
 * thread; when it cannot be fetched or read, the list stays empty.
 */
public class TitleActivity extends AppCompatActivity {
    String msgUrl;
    ListTitleAdapter listTitleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thirukkural);
        msgUrl = getIntent().getStringExtra(getString(R.string.msgUrl));
        ((TextView) findViewById(R.id.textTitle)).setText(heading());
        RecyclerView recyclerView = findViewById(R.id.thirukkuralRecycler);
        listTitleAdapter = new ListTitleAdapter(this, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), "title");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listTitleAdapter);
        // Started only after the adapter is set, because onPostExecute fills it.
        new BackgroundTask().execute();
    }

    String heading() {
        return getIntent().getStringExtra(getString(R.string.title));
    }

    /** Fills the list from the fetched titles. */
    void show(JSONArray titles) {
        listTitleAdapter.addTitle(this, "title", values(titles, "title"), values(titles, "image"), msgUrl);
    }

    /** The titles array of the JSON at the address, or null when it cannot be fetched or read. */
    public static JSONArray loadTitles(String url) {
        // Any failure ends here: network, bad JSON or a missing titles key. The stream is closed
        // either way.
        try (InputStream in = new URL(url).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONArray("titles");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The values of one key of each object of the array. */
    public static List<String> values(JSONArray array, String key) {
        List<String> values = new ArrayList<>();
        // optString gives an empty string for a missing key, so lists taken from one array keep
        // one value per object and line up by index.
        for (int i = 0; i < array.length(); i++)
            values.add(array.optJSONObject(i).optString(key));
        return values;
    }

    class BackgroundTask extends AsyncTask<Void, Void, JSONArray> {
        @Override
        protected JSONArray doInBackground(Void... voids) {
            // Runs off the main thread; onPostExecute then runs on the main thread, where the list
            // may be touched.
            return loadTitles(msgUrl);
        }

        @Override
        protected void onPostExecute(JSONArray titles) {
            // Null means the fetch or parse failed, and the list stays empty.
            if (titles != null)
                show(titles);
        }
    }
}
