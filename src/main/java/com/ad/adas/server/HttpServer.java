/*
 * Serves the video and photo folders over NanoHTTPD, bound to the given ip on port 8090. serve
 * answers "/" with an HTML index built by list. It maps "/video/" and "/photo/" paths onto the
 * matching folder.
 */
package com.ad.adas.server;

import android.content.Context;

import com.ad.util.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import fi.iki.elonen.NanoHTTPD;

/**
 * Shares the recordings with a browser on port 8090: "/" lists the videos and pictures, "/video/name"
 * and "/photo/name" send a file.
 */
public final class HttpServer extends NanoHTTPD {

	private final Context context;

	public HttpServer(Context context, String ip) {
		super(ip, 8090);
		this.context = context;
	}

	@Override
	public Response serve(IHTTPSession session) {
		String uri = session.getUri();
		if (uri.equals("/")) {
			StringBuilder page = new StringBuilder("<html><body>");
			list(page, "video", AppConfig.getVideoDir(context));
			list(page, "photo", AppConfig.getPhotoDir(context));
			return newFixedLengthResponse(Response.Status.OK, MIME_HTML, page.append("</body></html>").toString());
		}
		// Any other prefix gives a null folder and so a 404.
		String folder = uri.startsWith("/video/") ? AppConfig.getVideoDir(context)
				: uri.startsWith("/photo/") ? AppConfig.getPhotoDir(context) : null;
		// Only the last path segment is kept: "/video/a/b.mp4" looks up "b.mp4" in the video
		// folder.
		File file = folder == null ? null : new File(folder, new File(uri).getName());
		if (file == null || !file.isFile())
			return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
		try {
			// The MIME type comes from the request path's extension, and the response length is
			// the file size.
			return newFixedLengthResponse(Response.Status.OK, getMimeTypeForFile(uri), new FileInputStream(file), file.length());
		} catch (IOException e) {
			return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.getMessage());
		}
	}

	private static void list(StringBuilder page, String path, String folder) {
		page.append("<h3>").append(path).append("</h3>");
		String[] names = new File(folder).list();
		// File.list returns null when the folder is missing or unreadable, which lists nothing.
		for (String name : names == null ? new String[0] : names) {
			page.append("<a href=\"/").append(path).append('/').append(name).append("\">").append(name).append("</a><br/>");
		}
	}
}
