/*
 * Holds a non-empty path together with the URI built from it. zzb exposes that URI so
 * BaseConfig.addPath can remove any older entry with the same URI before adding this one.
 */
package app.analytics;

import android.net.Uri;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.internal.gtm.zzbr;
import com.google.android.gms.internal.gtm.zzbv;

public final class PathEntry extends zzbr implements UriSource{

	public final Uri uri;
	
	public final String path;
	
	public final zzbv context;

	public PathEntry(zzbv context, String path) {
		super(context);
		
		Preconditions.checkNotEmpty(path);
		
		this.context = context;
		this.path = path;
		this.uri = buildUri(path);
	}

	public static Uri buildUri(String path) {
		Preconditions.checkNotEmpty(path);

		Uri.Builder builder = new Uri.Builder();
		builder.scheme("uri");
		builder.authority("google-analytics.com");
		builder.path(path);
		return builder.build();
	}

	@Override
	public final Uri zzb() {
		return this.uri;
	}

}
