// Stand-in for the Nutiteq map SDK 2.x (not served here): a fragment that lists a folder's files; a folder opens on tap, a file is handed to the listener.
package com.nutiteq.filepicker;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import androidx.fragment.app.Fragment;
import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilePicker extends Fragment {
    public interface FileBrowserListener {
        boolean fileSelected(File file);
        void browsingCancelled();
        boolean directoryListed(File dir);
    }

    private boolean allowDirectorySelection = true;
    private FileFilter displayFilter, selectFilter;
    private FileBrowserListener listener;
    private File current = Environment.getExternalStorageDirectory();
    private ListView list;

    public void setAllowDirectorySelection(boolean allow) { allowDirectorySelection = allow; }
    public void setFileDisplayFilter(FileFilter filter) { displayFilter = filter; }
    public void setFileSelectFilter(FileFilter filter) { selectFilter = filter; }
    public void setFileBrowserListener(FileBrowserListener listener) { this.listener = listener; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ListView(inflater.getContext());
        show(current);
        return list;
    }

    private void show(File dir) {
        current = dir;
        File[] found = dir == null ? null : (displayFilter == null ? dir.listFiles() : dir.listFiles(displayFilter));
        List<File> files = found == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(found));
        if (listener != null && dir != null) listener.directoryListed(dir);
        List<String> names = new ArrayList<>();
        for (File f : files) names.add(f.isDirectory() ? f.getName() + "/" : f.getName());
        list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            File f = files.get(position);
            if (f.isDirectory() && !allowDirectorySelection) show(f);
            else if (listener != null && (selectFilter == null || selectFilter.accept(f))) listener.fileSelected(f);
        });
    }
}
