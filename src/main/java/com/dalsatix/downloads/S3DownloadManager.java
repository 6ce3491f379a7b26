package com.dalsatix.downloads;

import android.util.Log;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3Client;
import com.crashlytics.android.Crashlytics;
import com.dalsatix.MapApplication;

import java.io.File;
import java.util.HashMap;

public class S3DownloadManager {

	/**
	 * The same map instance is handed to every status created here. Its keys come from getS3Url.
	 */
	private HashMap<String, DownloadStatus> currentDownloads = new HashMap<String, DownloadStatus>();
	
	private AWSCredentials credentials;
	private ClientConfiguration configuration;
	private String endPoint;

	public S3DownloadManager(String accessKey, String secretKey, String endPoint) {
		credentials = new BasicAWSCredentials(accessKey, secretKey);
		configuration = new ClientConfiguration();
		// The timeouts are in milliseconds (20000 ms is 20 s). Failed requests are retried up to
		// five times over HTTPS.
		configuration.setMaxConnections(10);
		configuration.setSocketTimeout(20000);
		configuration.setConnectionTimeout(20000);
		configuration.setRetryPolicy(ClientConfiguration.DEFAULT_RETRY_POLICY);
		configuration.setMaxErrorRetry(5);
        configuration.setProtocol(Protocol.HTTPS);
        this.endPoint = endPoint;
	}
	
	public void startDownload(String bucketName, String key, File output, S3DownloadObserver observer,
            String name, String description, int iconResource, final boolean startNow) {
	    
        try {
    	    String uri = getS3Url(bucketName, key);

            if (currentDownloads.containsKey(uri)) {
                DownloadStatus currentStatus = currentDownloads.get(uri);
                // A repeat call for the same bucket and key resumes the existing status only when
                // it is paused or in error. Otherwise the call is skipped with a warning, so no
                // duplicate download starts.
                if (currentStatus.isPaused() || currentStatus.isError()) {
                    currentStatus.resume();
                } else {
                    Log.w("AndroidMaps", "Tried to add download " + uri + " twice, skipping");
                }
            } else {
        		S3DownloadStatus status = new S3DownloadStatus();
        		status.bucket = bucketName;
        		status.key = key;
        		status.destination = output;
        		status.observer = observer;
    			status.setAmazonS3Client(getS3Client());
    			status.currentDownloads = currentDownloads;
    			status.setUri(uri);
    			status.setName(name);
    			status.setDescription(description);			
    			
    			// A zero or negative id leaves the icon unset by this call.
    			if (iconResource > 0) {
    				status.setIconResource(iconResource);
    			}
    			// The entry is stored before any start, so checkDownload returns true even when
    			// startNow is false and the download is deferred.
    			currentDownloads.put(uri, status);
    			if (startNow) {
    				status.start();
    			}
                MapApplication.mainApplication.getDownloadStatusController().addDownload(status);
            }
        } catch (Exception e) {
        	// Any failure is logged and, if an observer was given, reported through
        	// downloadFailed. An entry already put in the map stays there.
        	Crashlytics.logException(e);
        	Log.d("AndroidMaps","Error in startDownload",e);
        	if(observer != null)
        		observer.downloadFailed();
        }
	}

	/**
	 * Builds a new client on each call. A null endPoint keeps the SDK's default endpoint.
	 */
	public AmazonS3Client getS3Client() {
		AmazonS3Client amazonS3Client = new AmazonS3Client(credentials, configuration);
		if (endPoint != null) {
			amazonS3Client.setEndpoint(endPoint);
		}
		return amazonS3Client;
	}

	public boolean checkDownload(String bucketName, String key) {
		String uri = getS3Url(bucketName, key);

        return currentDownloads.get(uri) != null;
	}

	private String getS3Url(String bucketName, String key) {
		return "s3://" + bucketName + "/" + key;
	}
}
