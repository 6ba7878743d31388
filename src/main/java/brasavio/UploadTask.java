/*
 * Upload task that collects multipart file parts and an optional callback for the server's reply.
 */
package brasavio;

import android.content.Context;

import com.anbase.downup.trans.TransTask;
import com.anbase.downup.uploads.FileWrapper;

public class UploadTask extends TransTask
{
	public interface ResultListener
	{
		void onResult(String result);
	}

	public ResultListener listener;

	public UploadTask(Context ctx, String urlStr)
	{
		super(ctx, urlStr, 1);
	}

	public void setListener(ResultListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Passes mineType before fileName to FileWrapper, matching that constructor's argument order.
	 */
	public void addFile(String name, String fileName, String mineType, String value)
	{
		files.add(new FileWrapper(name, mineType, fileName, value));
	}
}
