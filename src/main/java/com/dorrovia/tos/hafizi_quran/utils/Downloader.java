/*
 * Builds folders under the external storage root for sura audio and translation files, and
 * downloads one file into such a folder when it is not already on disk. downloadFile finds its
 * target through the four-argument getFile, then buffers the whole response in memory before
 * writing it out. Each getFile variant creates its directory and a .nomedia marker as a side
 * effect. Each returns null when fileName is null or when creating the folder or marker throws.
 */
package com.dorrovia.tos.hafizi_quran.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {

	/**
	 * Shared base for every path built in this class; it is read once, when the class loads.
	 */
	public static final File ROOT = Environment.getExternalStorageDirectory();

	/**
	 * Does nothing when the target already exists, so a file already present is never fetched
	 * again. The path always comes from the reciter-folder variant of getFile, whatever
	 * isTranslation holds. A non-200 response leaves no file and shows no message; only a thrown
	 * exception reaches the toast below.
	 */
	public static void downloadFile(String suraID, String fileName, String fileUrl, final Context context,boolean isTranslation,String reciterfolderName)
			throws Exception {

		File file = getFile(suraID, fileName, context,reciterfolderName);

		if (!file.exists()) {
			try {

				URL url = new URL(com.melvolio.core_module.network.BackendHost.url(fileUrl));
				HttpURLConnection c = (HttpURLConnection) url.openConnection();
				// Only the connect phase is bounded, at 5000 ms; no read timeout is set here.
				c.setConnectTimeout(5000);
				c.setRequestMethod("GET");
				c.connect();

				if (c.getResponseCode() == HttpURLConnection.HTTP_OK) {

					InputStream in = c.getInputStream();
					ByteArrayOutputStream bos = new ByteArrayOutputStream();

					byte[] buffer = new byte[1024];
					int len = 0;
					// The body is collected in memory and written to disk in one call after the
					// stream ends, so an exception mid-read leaves no file behind.
					while ((len = in.read(buffer)) != -1) {
						if (len > 0) {
							bos.write(buffer, 0, len);
						}
					}
					byte[] data = bos.toByteArray();

					bos.close();

					// An empty body writes nothing, so the next call finds no file and downloads
					// again.
					if (data != null && data.length > 0) {
						try {
							FileOutputStream fos = new FileOutputStream(file);
							fos.write(data);
							fos.close();

						} catch (Exception e) {
							// A write failure is only printed and shows no toast; a partly written
							// file may remain and be treated as present by later calls.
							e.printStackTrace();
						}
					}

					in.close();

				}

				c.disconnect();

			} catch (Exception e) {
				// The context must be an Activity, because the toast is posted through
				// runOnUiThread; this lets the method run on a background thread.
				e.printStackTrace();

				((Activity) context).runOnUiThread(new Runnable() {

					@Override
					public void run() {

						// Resets the shared flag on failure, so whatever reads it next sees false.
						if (Constants.FROM_VERSES_LIST_ACTIVITY_2) {
							Constants.FROM_VERSES_LIST_ACTIVITY_2 = false;
						}

						Toast.makeText(context,
								"Server Not Responding.\nTry Later",
								Toast.LENGTH_LONG).show();

					}
				});

			}
		}

	}

	/**
	 * Uses the folder Hafizi_Quran/folderName under ROOT, with no reciter part, and ignores the
	 * context. The results of mkdirs and createNewFile are ignored, so the returned File may point
	 * into a folder that was never created.
	 */
	public static final File getFile(String folderName, String fileName,
			Context mContext) {

		Log.v("myfile", "directory: " + folderName);
		Log.v("myfile", "fileName: " + fileName);

		File mFile = null;

		try {
			File mDir = new File(ROOT, "Hafizi_Quran/" + folderName + "/");
			if (!mDir.exists()) {
				mDir.mkdirs();
			}

			// A .nomedia file tells the Android media scanner to skip this folder, which keeps
			// downloaded audio out of media apps.
			File mNoMedia = new File(mDir, ".nomedia");

			if (!mNoMedia.exists()) {
				mNoMedia.createNewFile();
			}

			if (fileName != null) {
				mFile = new File(mDir, fileName);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return mFile;
	}

	/**
	 * Joins reciterfolderName and folderName with no separator: reciter "R1" and sura "005" give
	 * Hafizi_Quran/R1005. A caller that needs a subfolder must therefore end reciterfolderName
	 * with a slash.
	 */
	public static final File getFile(String folderName, String fileName,
			Context mContext,String reciterfolderName) {

		File mFile = null;

		try {

			File mDir = new File(ROOT, "Hafizi_Quran/" +reciterfolderName+ folderName + "/");
			Log.v("today6", "file create hoy 2:"+ROOT+"/"+"Hafizi_Quran/"+"/"+reciterfolderName+"/"+folderName);
			if (!mDir.exists()) {
				mDir.mkdirs();
				Log.v("today", "directory create hoise");
			}

			File mNoMedia = new File(mDir.getAbsolutePath()+"/.nomedia");
			Log.v("today", mNoMedia.getAbsolutePath());

			Log.v("today", "nomedia initialize hoise");

			if (!mNoMedia.exists()) {

				// createNewFile throws when the parent folder is missing, so the parent is made
				// again before the marker is created.
				new File(mNoMedia.getParent()).mkdirs();

				Log.v("today", "nomedia create hoise");

				mNoMedia.createNewFile();
			}

			if (fileName != null) {
				mFile = new File(mDir, fileName);
			}

		} catch (Exception e) {

			Log.v("today",""+e.getMessage());

			e.printStackTrace();
		}

		return mFile;
	}

	/**
	 * With isTranslation true, uses TRANSLATION/folderName and ignores reciterfolderName.
	 * Otherwise it uses the same reciter-prefixed folder as getFile. The folder, marker and return
	 * rules follow getFile.
	 */
	public static final File getFileSearchTranslate(String folderName, String fileName,
			Context mContext,boolean isTranslation,String reciterfolderName) {

		File mFile = null;

		try {

			File mDir;
			if (isTranslation){
				mDir = new File(ROOT, "Hafizi_Quran/TRANSLATION/" + folderName + "/");
				Log.v("today6", "file create hoy 1");
			}else {
				 mDir = new File(ROOT, "Hafizi_Quran/" +reciterfolderName+ folderName + "/");
				Log.v("today6", "file create hoy 2:"+ROOT+"/"+"Hafizi_Quran/"+"/"+reciterfolderName+"/"+folderName);
			}

			if (!mDir.exists()) {
				mDir.mkdirs();

				Log.v("today", "directory path: "+mDir.getAbsolutePath());
				Log.v("today", "directory create hoise");
			}else {
				Log.v("today", "file to exist e kore na");
			}

			File mNoMedia = new File(mDir.getAbsolutePath()+"/.nomedia");
			Log.v("today", mNoMedia.getAbsolutePath());

			Log.v("today", "nomedia initialize hoise");

			if (!mNoMedia.exists()) {

				new File(mNoMedia.getParent()).mkdirs();

				Log.v("today", "nomedia create hoise");

				mNoMedia.createNewFile();
			}

			if (fileName != null) {
				mFile = new File(mDir, fileName);
			}

		} catch (Exception e) {

			Log.v("today",""+e.getMessage());

			e.printStackTrace();
		}

		return mFile;
	}

	/**
	 * Makes the same path choice and has the same side effects as getFileSearchTranslate; the two
	 * differ only in what they log.
	 */
	public static final File getFiletranslate(String folderName, String fileName,
												   Context mContext,boolean isTranslation,String reciterfolderName) {

		File mFile = null;

		try {

			File mDir;
			if (isTranslation){
				 mDir = new File(ROOT, "Hafizi_Quran/TRANSLATION/" + folderName + "/");
				Log.v("today6", "file create hoy 2:"+ROOT+"/"+"Hafizi_Quran/"+"/"+reciterfolderName+"/"+folderName);
			}else {
				 mDir = new File(ROOT, "Hafizi_Quran/" +reciterfolderName+ folderName + "/");

			}
			if (!mDir.exists()) {
				mDir.mkdirs();
				Log.v("today", "directory create hoise");
			}

			File mNoMedia = new File(mDir.getAbsolutePath()+"/.nomedia");
			Log.v("today", mNoMedia.getAbsolutePath());

			Log.v("today", "nomedia initialize hoise");

			if (!mNoMedia.exists()) {

				new File(mNoMedia.getParent()).mkdirs();

				Log.v("today", "nomedia create hoise");

				mNoMedia.createNewFile();
			}

			if (fileName != null) {
				mFile = new File(mDir, fileName);
			}

		} catch (Exception e) {

			Log.v("today",""+e.getMessage());

			e.printStackTrace();
		}

		return mFile;
	}
}
