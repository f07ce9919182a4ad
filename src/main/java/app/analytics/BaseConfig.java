package app.analytics;

import android.net.Uri;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.internal.gtm.zzbv;

import java.util.List;
import java.util.ListIterator;

public class BaseConfig extends BaseTracker {

	public boolean readOnly;
	
	public final zzbv context;
	

	/**
	 * Constructs a new BaseConfig from the given context.
	 *
	 * @param context the context to use.
	 */
	public BaseConfig (zzbv context) {
		// This runs before this.context is assigned, so BaseTracker cannot see the context field.
		super(context.zzd(), context.zzr());
	
		this.context = context;
	}

	/**
	 * Creates a copy of the current session with the context's parameters added
	 * and notifies the listeners.
	 */
	 public final Session buildSession() {
		// Context params are added to the new Session, not to this.session.
		Session ret = new Session(this.session);
		ret.addParams(this.context.zzh().zza());
		ret.addParams(this.context.zzk().zza());

		// Listeners see the session only after both param sets are added.
		notifyListeners(ret);

		return ret;
	}
	 

	public final zzbv getContext() { return this.context; }

	public final void addPath(String path) {
		Preconditions.checkNotEmpty(path);
		
		// Remove any entry with the same URI before adding the new one.
		Uri uri = PathEntry.buildUri(path);
		// Every entry with an equal URI is removed, not just the first, so each path ends up
		// listed at most once.
		ListIterator iterator = this.session.getPaths().listIterator();

		while (iterator.hasNext()) {
			if (uri.equals(((UriSource) iterator.next()).zzb())) {
				iterator.remove();
			}
		}

		List paths = this.session.getPaths();
		paths.add(new PathEntry(this.context, path));
	}

	/**
	 * Sets whether or not the tracker is in read-only mode.
	 *
	 * @param value whether or not the tracker is in read-only mode.
	 */
	public final void setReadOnly(boolean value) {
		this.readOnly = value;
	}

}
