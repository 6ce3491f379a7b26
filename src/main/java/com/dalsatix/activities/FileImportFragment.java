/*
 * Lets the user pick a local map or track file in a file browser and passes it to the main
 * activity's importer. onCreate sets up the browser so that it lists only directories and files
 * with the given suffixes, and so that only such files can be picked. Picking a file opens it and
 * imports it on a new thread. onCreateView asks for storage permission each time the view is built
 * and warns with a long toast if it is refused, but builds the view either way.
 */
package com.dalsatix.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nutiteq.filepicker.FilePicker;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.uiUtil.UIUtils;
import com.dalsatix.util.FileImporter;
import com.dalsatix.util.IOUtils;
import com.dalsatix.util.LogUtil;
import com.dalsatix.util.PermissionCheck;
import com.dalsatix.util.SuffixOrDirectoryFileFilter;

import java.io.File;
import java.io.FileInputStream;

import org.apache.commons.io.IOCase;
import org.apache.commons.io.filefilter.SuffixFileFilter;
import org.slf4j.Logger;

public class FileImportFragment extends FilePicker {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        
        final Logger log = LogUtil.getLogger(FileImportFragment.class);

        // Directories can still be opened for browsing, but none can be returned as the picked
        // result.
        setAllowDirectorySelection(false);
        
        // Both filters below share this array, so the files that are listed match the files that
        // can be picked; IOCase.INSENSITIVE lets a name like "Track.GPX" match "gpx".
        final String[] importFileTypes = {"gpx", "kml", "kmz", 
                "mbtiles", "json", "tilejson"};
        // The display filter also lets directories through so the user can move into folders,
        // while the select filter on the next line accepts only the suffixes.
        setFileDisplayFilter(new SuffixOrDirectoryFileFilter(importFileTypes, IOCase.INSENSITIVE));
        setFileSelectFilter(new SuffixFileFilter(importFileTypes, IOCase.INSENSITIVE));
        setFileBrowserListener(new FileBrowserListener() {
            
            @Override
            public boolean fileSelected(final File file) {
                // The import runs off the UI thread. Errors post the toast back through
                // runOnMainThread, because toasts must be shown on the main thread.
                Thread importThread = new Thread() {
                    public void run() {
                        // The importer is looked up through the application's main activity when
                        // the thread runs, not when the file is picked.
                        FileImporter importer = MapApplication.getInstance().getMainActivity().fileImporter.get();
                        // Declared outside the try so the finally block can reach it; it stays
                        // null if the FileInputStream constructor throws, for example on a missing
                        // file.
                        FileInputStream fis = null;
                        try {
                            fis = new FileInputStream(file);
                            // The file name, suffix included, is passed along with the stream.
                            importer.importFile(file.getName(), fis);
                        } catch (Exception e) {

                            MapApplication.getInstance().runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    UIUtils.showDefaultToast(R.string.error_importing_file);
                                }
                            });
                            // Any exception, whether from opening the file or from the import
                            // itself, is reported to the crash library as well as logged at debug
                            // level.
                            LogUtil.crashLibrary(e);
                            log.debug("error importing file", e);
                        } finally {
                            IOUtils.closeStream(fis);
                        }
                    }
                };
                importThread.start();

                // Returns as soon as the thread starts, so true says nothing about whether the
                // import later succeeds.
                return true;
            }
            
            @Override
            public void browsingCancelled() { }
            
            @Override
            public boolean directoryListed(File dir) {
                return false;
            }
        });
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    		Bundle savedInstanceState) {
    	// The view is returned at once without waiting for the permission result; the callback
    	// acts only when permission is refused.
    	MapApplication.verifyStoragePermission(new PermissionCheck.Callback() {
			
			@Override
			public void exec(boolean allowed) {
				if (!allowed) {
					UIUtils.showDefaultLongToast(R.string.import_without_storage);
				}
			}
		});
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
