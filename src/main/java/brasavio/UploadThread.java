/*
 * Sends one multipart upload as a single HTTP request body. transferData writes the form fields,
 * then each file part, then the closing boundary, and only afterwards reads the status and reply
 * through handleResponse. The headers set in addHeaders declare the same task boundary that the
 * body writers use. Progress reports, interruption checks and logging happen once per buffer
 * inside writeFiles.
 */
package brasavio;

import android.content.Context;
import android.util.Pair;

import com.anbase.downup.FLog;
import com.anbase.downup.HttpRequest;
import com.anbase.downup.HttpUtils;
import com.anbase.downup.StreamUtils;
import com.anbase.downup.trans.ThreadDao;
import com.anbase.downup.trans.TransTask;
import com.anbase.downup.trans.TransThread;
import com.anbase.downup.uploads.FileWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class UploadThread extends TransThread
	{
		/**
		 * 上传缓冲区大小 .
		 */
		public static final int BUFFER_SIZE = 4096;

		public UploadThread(Context ctx, ThreadDao threadDao, TransTask fileUploader)
		{
			super(ctx, threadDao, fileUploader);
		}

		@Override
		public void transferData(State state, ThreadData threadData,
				HttpUtils httpUtils) throws StopRequestException, IOException, RetryException
		{
			OutputStream upStreamRaw = httpUtils.getOutputStream();
			writeFormFields(upStreamRaw);

			writeFiles(upStreamRaw, state, threadData);

			// The closing boundary goes last; without it the server cannot tell that the final
			// part has ended.
			byte[] endBoundaryBuffer = task.getEndBoundary();
			upStreamRaw.write(endBoundaryBuffer, 0, endBoundaryBuffer.length);

			handleResponse(httpUtils);
		}

		public final void handleResponse(HttpUtils httpUtils) throws IOException, StopRequestException
		{
			// Only 200 and 206 count as success; any other code, such as 404 or 500, stops the
			// request with that code.
			int code = httpUtils.getResponseCode();
			if (code != 206 && code != 200)
			{
				throw new StopRequestException(code, "http error " + code);
			}

			UploadTask fd = (UploadTask) task;
			// The reply body is read only when a listener is set, so without one the response
			// stream is left unread.
			if (fd.listener != null)
			{
				String body = StreamUtils.readString(httpUtils.getInputStream());
				fd.listener.onResult(body);
			}
		}

		/**
		 * Sums the lengths of all file parts; an empty list gives 0.
		 */
		public final long getTotalLength(List<FileWrapper> fds)
		{
			long total = 0l;
			for (FileWrapper fd : fds)
			{
				total += fd.getLength();
			}
			return total;
		}

		public final void closeQuietly(InputStream in)
		{
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (Exception e)
				{
				}
			}
		}

		@Override
		public void addHeaders(ThreadData threadData, HttpRequest httpRequest)
				throws UnsupportedEncodingException
		{
			// With no files the server is asked to close the connection; otherwise Keep-Alive is
			// requested.
			if (httpRequest.getTask().files.size() < 1)
			{
				httpRequest.addHeader("Connection", "close");
			}
			else
			{
				httpRequest.addHeader("Connection", "Keep-Alive");
			}
			httpRequest.addHeader("ENCTYPE", "multipart/form-data");
			httpRequest.addHeader("Content-Type", "multipart/form-data; boundary="
					+ task.boundary);
		}

		public final void writeFiles(OutputStream upStreamRaw, State state,
				ThreadData threadData) throws IOException, StopRequestException
		{
			TransTask fd = task;
			List<FileWrapper> upFiles = fd.files;
			byte[] fileBoundary = fd.boundaryBytes;
			long totalLength = getTotalLength(upFiles);

			// The total is set before any bytes are sent, so progress reports have a denominator
			// from the first chunk onward.
			fd.totalBytes = totalLength;
			task.totalBytes = totalLength;
			for (FileWrapper fileWrapper : upFiles)
			{
				// 分隔符
				upStreamRaw.write(fileBoundary, 0, fileBoundary.length);

				byte[] bb = fileWrapper.getHeader();
				upStreamRaw.write(bb, 0, bb.length);
				// 文本正文
				InputStream is = fileWrapper.getInputStream();
				byte[] temBuff = new byte[BUFFER_SIZE];

				try
				{
					int readLen = -1;
					// A read that returns 0 or -1 ends the loop for this file.
					while ((readLen = is.read(temBuff, 0, BUFFER_SIZE)) > 0)
					{
						upStreamRaw.write(temBuff, 0, readLen);

						task.currentBytes += readLen;
						// Progress is reported and interruption is checked after each chunk of at
						// most 4096 bytes, so a 10000-byte file read in full buffers gives three
						// reports (4096, 4096, 1808).
						reportProgress(task, threadData);
						if (readLen > 0)
						{
							state.madeProgress = true;
						}
						// 日志记录
						FLog.log("TransManager", "upload " + task.currentBytes + " for " + task.url);
						// 检查中断
						checkInterrupted();
					}
				}
				finally
				{
					// Closing in finally releases the file stream even when checkInterrupted or a
					// write throws.
					closeQuietly(is);
				}
			}
		}

		public final void writeFormFields(OutputStream upStreamRaw) throws IOException
		{
			List<Pair<String, String>> fields = task.getFormFields();
			byte[] headBuff = task.boundaryBytes;

			// Each field gets its own leading boundary; an empty list writes nothing here.
			if (!fields.isEmpty())
			{
				for (Pair<String, String> item : fields)
				{
					upStreamRaw.write(headBuff, 0, headBuff.length);

					byte[] formItem = task.buildFormField(item.first, item.second);
					upStreamRaw.write(formItem, 0, formItem.length);
				}
			}
		}

	}
