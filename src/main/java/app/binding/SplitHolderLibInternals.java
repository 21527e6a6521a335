// The library internals (Play Core split install, gRPC, Glide, OkHttp dispatcher, field math) the shrinker had merged into SplitHolder; nothing in the app calls them, kept out of the build.
package app.binding;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chuckerteam.chucker.internal.data.entity.RecordedThrowable;
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase;
import com.chuckerteam.chucker.internal.data.room.RecordedThrowableDao;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.play.core.assetpacks.s0_2;
import com.google.android.play.core.internal.s_2;
import com.google.android.play.core.internal.zzbx;
import com.google.common.base.D_2;

import io.grpc.internal.R0_2;
import io.grpc.internal.S1_2;
import io.grpc.internal.Z1_2;
import io.grpc.internal.g1_2;
import io.sentry.android.core.SentryLogcatAdapter;

import cache.CacheKey;
import callbacks.RecycleCallback;
import compose.ComposeHelper;
import app.db.dao.DaoDeleteCallable;
import app.db.dao.DaoQueryCallable;
import app.db.dao.EntityInsertAdapter;
import dao.InsertCallable;
import app.db.dao.SentryDbCallable;
import app.db.dao.StatementQueries;
import app.events.ClientTransport;
import extraction.SplitEntry;
import extraction.SplitExtractor;
import extraction.SplitStorage;
import extraction.ZipHandler;
import http.HttpUtil;
import http.NamedThreadFactory;
import loading.SplitLoader;
import math.FiniteField;
import math.Polynomial;
import support.ContextHolder;
import app.support.MultiTypeHelper;
import updates.StatusUpdate;
import util3.InstallCallback;
import util3.InstallModule;
import util3.InstallSession;
import util3.SplitInstaller;
import app.util3.ViewHolderFactory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Constructor;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;

import kotlin.coroutines.Continuation;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Each instance plays one of several unrelated roles picked by kind, and the slots owner, primary,
 * secondary and tertiary take a different meaning in each role; every method casts them to what
 * its own role stores, so calling it on an instance built for another kind fails with
 * ClassCastException or NullPointerException.
 */
public final class SplitHolderLibInternals implements s_2, ZipHandler, InstallCallback {

	public final int kind;

	public Object owner;

	public Object primary;

	public Object secondary;

	public Object tertiary;

	/**
	 * Stores the four slots as given; in zza_4, kind 13 expects owner to be a MultiTypeHelper
	 * whose target is a ContextHolder and the other slots s_2 instances, and kind 14 expects
	 * owner, secondary and tertiary to be s_2 and primary a B_2.
	 */
	public SplitHolderLibInternals(int kind, Object owner, Object primary, Object secondary, Object tertiary) {
		this.kind = kind;
		this.owner = owner;
		this.primary = primary;
		this.secondary = secondary;
		this.tertiary = tertiary;
	}

	public SplitHolderLibInternals(int kind) {
		this.kind = kind;

		// Kind 20 builds the deques the call methods use: primary holds ready calls, secondary
		// running calls promoted from it, tertiary calls added through addToQueue; owner stays
		// null until getExecutor creates the pool.
		switch(kind) {
			case 20:
			primary = new ArrayDeque<>();
			secondary = new ArrayDeque<>();
			tertiary = new ArrayDeque<>();
			return;
			case 18:
			g1_2 shared = g1_2.c;
			primary = S1_2.c();
			secondary = S1_2.c();
			tertiary = S1_2.c();
			owner = shared;
			return;
			default:
			// Any kind other than 18 or 20 gets the reference-tracking setup used by activate and
			// release: primary maps each key to its reference, secondary is the ReferenceQueue
			// those references are registered with, and owner is a single-thread executor.
			Executor executor = Executors.newSingleThreadExecutor(new com.bumptech.glide.load.engine.b_2(0));
			primary = new HashMap<>();
			secondary = new ReferenceQueue<>();
			this.owner = executor;

			// The task receives this instance and may start on the executor thread at once, so
			// primary, secondary and owner are all assigned before it is submitted.
			executor.execute(new RecycleCallback(this, 5));
			return;
		}
	}


	public SplitHolderLibInternals(Z1_2 config, ClientTransport helper) {
		kind = 17;
		this.tertiary = config;
		this.owner = helper;

		// The policy name in config.c is looked up in the registry held in config.b; on success
		// secondary keeps the provider and primary the object it builds from helper, while a name
		// with no provider stops construction with IllegalStateException.
		io.grpc.I_2 registry = (io.grpc.I_2)config.b;
		String policy = (String)config.c;
		io.grpc.H provider = registry.b(policy);
		this.secondary = provider;
		if (provider != null) {
			this.primary = provider.b(helper);
		} else {
			throw new IllegalStateException(ComposeHelper.concatThree("Could not find policy '", policy, "'. Make sure its implementation is either registered to LoadBalancerRegistry or included in META-INF/services/io.grpc.LoadBalancerProvider from your jar files."));
		}
	}

	public SplitHolderLibInternals(R0_2 source) {
		kind = 19;
		this.tertiary = source;
		this.owner = new Object();
		this.primary = new HashSet<>();
	}


	public SplitHolderLibInternals(FiniteField field, Polynomial modulus) {
		kind = 21;
		this.owner = field;
		this.primary = modulus;

		// rows of the squaring matrix: x^(2i), reduced modulo the field polynomial once the degree is reached
		int degree = modulus.getDegree();
		this.secondary = new Polynomial[degree];
		int i = 0;
		int j;
		// The first loop covers i below degree/2, whose squares x^(2i) stay under the modulus
		// degree and need no reduction, and it leaves j at degree/2; for degree 4 the rows are 1
		// and x^2 here, then x^4 and x^6 reduced below.
		for(;; i++) {
			j = degree >> 1;
			if(i >= j) {
				break;
			}
			int[] is = new int[2 * i + 1];
			is[2 * i] = 1;
			((Polynomial[])this.secondary)[i] = new Polynomial(field, is);
		}

		// Rows from j on square to exponent 2j and are divided by the modulus, keeping only the
		// remainder; with an odd degree such as 5 the first monomial is x^4, already below the
		// divisor degree, so the division loop does not run and x^4 is stored unchanged.
		for(; j < degree; j++) {
			int exponent = j << 1;
			int[] is = new int[exponent + 1];
			is[exponent] = 1;
			Polynomial monomial = new Polynomial(field, is);
			Polynomial[] rows = (Polynomial[])this.secondary;
			int[] dividend = monomial.coefficients;
			int[] divisor = modulus.coefficients;
			int divisorDegree = Polynomial.computeDegree(divisor);
			// A modulus whose coefficients are all zero has degree -1 and is rejected before any
			// division.
			if(divisorDegree == -1) {
				throw new ArithmeticException("Division by zero");
			}
			int length = dividend.length;
			int[] remainder = new int[length];
			int leadIndex = Polynomial.computeDegree(divisor);
			int leadInverse = field.inverse(leadIndex == -1 ? 0 : divisor[leadIndex]);
			System.arraycopy(dividend, 0, remainder, 0, length);
			int quotient;
			int[] shifted;
			// Each pass takes a factor from the remainder's leading coefficient and leadInverse,
			// shifts the divisor up by the degree gap, scales it by that factor and adds it to the
			// remainder; the loop ends once the remainder's degree drops below the divisor's.
			for(; divisorDegree <= Polynomial.computeDegree(remainder); remainder = monomial.add(monomial.multiplyByElement(quotient, shifted), remainder)) {
				int remainderDegree = Polynomial.computeDegree(remainder);
				quotient = org.osmdroid.tileprovider.modules.c.G(remainderDegree == -1 ? 0 : remainder[remainderDegree], leadInverse, field.polynomial);
				int shift = Polynomial.computeDegree(remainder) - divisorDegree;
				int currentDegree = Polynomial.computeDegree(divisor);
				if(currentDegree == -1) {
					shifted = new int[1];
				} else {
					shifted = new int[currentDegree + shift + 1];
					System.arraycopy(divisor, 0, shifted, shift, currentDegree + 1);
				}
			}
			rows[j] = new Polynomial(field, remainder);
		}

		FiniteField rowField = (FiniteField)this.owner;
		int size = ((Polynomial)this.primary).getDegree();
		Polynomial[] squares = new Polynomial[size];
		int row;
		// Elimination edits rows in place, so it works on these deep copies of the coefficient
		// arrays and leaves the squaring rows in secondary unchanged.
		for(row = size - 1; row >= 0; row--) {
			Polynomial source = ((Polynomial[])this.secondary)[row];
			Polynomial copy = new Polynomial();
			copy.field = source.field;
			copy.degree = source.degree;
			int[] coefficients = source.coefficients;
			int[] is = new int[coefficients.length];
			System.arraycopy(coefficients, 0, is, 0, coefficients.length);
			copy.coefficients = is;
			squares[row] = copy;
		}

		// start from the identity matrix and invert the squaring matrix by Gauss-Jordan elimination
		this.tertiary = new Polynomial[size];
		for(row = size - 1; row >= 0; row--) {
			Polynomial unit = new Polynomial();
			unit.field = rowField;
			unit.degree = row;
			int[] is = new int[row + 1];
			is[row] = 1;
			unit.coefficients = is;
			((Polynomial[])this.tertiary)[row] = unit;
		}

		// Coefficient c of row r is treated as matrix entry (r, c); every swap, scaling and row
		// addition below is applied to squares and tertiary alike, which is what makes tertiary
		// end up as the inverse of the original rows.
		for(row = 0; row < size; row++) {
			if(squares[row].getCoefficient(row) == 0) {
				boolean swapped = false;

				// A zero pivot is replaced by the first lower row with a non-zero entry in this
				// column; setting other to size ends the search after one swap, and finding no
				// such row means the matrix is singular.
				for(int other = row + 1; other < size; other++) {
					if(squares[other].getCoefficient(row) != 0) {
						Polynomial temp = squares[row];
						squares[row] = squares[other];
						squares[other] = temp;
						Polynomial inverseTemp = ((Polynomial[])this.tertiary)[row];
						((Polynomial[])this.tertiary)[row] = ((Polynomial[])this.tertiary)[other];
						((Polynomial[])this.tertiary)[other] = inverseTemp;
						swapped = true;
						other = size;
					}
				}

				if(!swapped) {
					throw new ArithmeticException("Squaring matrix is not invertible.");
				}
			}

			// The pivot row and its partner are scaled by the field inverse of the pivot so the
			// pivot becomes one; a scalar outside the field raises ArithmeticException.
			int scalar = rowField.inverse(squares[row].getCoefficient(row));
			Polynomial pivot = squares[row];
			if(pivot.field.isElement(scalar)) {
				pivot.coefficients = pivot.multiplyByElement(scalar, pivot.coefficients);
				pivot.updateDegree();
				Polynomial inverseRow = ((Polynomial[])this.tertiary)[row];
				if(inverseRow.field.isElement(scalar)) {
					inverseRow.coefficients = inverseRow.multiplyByElement(scalar, inverseRow.coefficients);
					inverseRow.updateDegree();

					// Every other row with a non-zero entry in this column gets the pivot row,
					// scaled by that entry, added to it, with the same addition made on the
					// inverse side.
					for(int other = 0; other < size; other++) {
						if(other != row) {
							scalar = squares[other].getCoefficient(row);
							if(scalar != 0) {
								pivot = squares[row];
								FiniteField pivotField = pivot.field;
								if(!pivotField.isElement(scalar)) {
									throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
								}

								Polynomial scaledPivot = new Polynomial(pivotField, pivot.multiplyByElement(scalar, pivot.coefficients));
								inverseRow = ((Polynomial[])this.tertiary)[row];
								pivotField = inverseRow.field;
								if(!pivotField.isElement(scalar)) {
									throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
								}

								Polynomial scaledInverse = new Polynomial(pivotField, inverseRow.multiplyByElement(scalar, inverseRow.coefficients));
								Polynomial target = squares[other];
								target.coefficients = target.add(target.coefficients, scaledPivot.coefficients);
								target.updateDegree();
								Polynomial targetInverse = ((Polynomial[])this.tertiary)[other];
								targetInverse.coefficients = targetInverse.add(targetInverse.coefficients, scaledInverse.coefficients);
								targetInverse.updateDegree();
							}
						}
					}

				} else {
					throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
				}
			} else {
				throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
			}
		}
	}

	public SplitHolderLibInternals(Context context, SplitStorage storage) {
		kind = 15;

		// Kind 15 serves the two split checks below: primary is the context, secondary the holder
		// whose target receives each manifest parser, and tertiary stays null until the package
		// info is first fetched.
		MultiTypeHelper parserHolder = new MultiTypeHelper(29, false);
		this.owner = storage;
		this.primary = context;
		this.secondary = parserHolder;
	}


	/**
	 * Returns true only when every file's manifest carries the installed package's version code,
	 * checking files from last to first and returning false at the first mismatch; an empty array
	 * yields true.
	 */
	public boolean checkVersionCode(File[] files) throws IOException, XmlPullParserException {
		MultiTypeHelper parserHolder = (MultiTypeHelper) this.secondary;
		Context context = (Context) primary;
		PackageInfo info;
		label: {
			// Package info is fetched once with flag 64 (GET_SIGNATURES) and cached in tertiary,
			// where verifySignatures finds and reuses it.
			if ((PackageInfo) tertiary == null) {
				info = null;
				try {
					tertiary = context.getPackageManager().getPackageInfo(context.getPackageName(), 64);
				} catch (PackageManager.NameNotFoundException e) {
					break label;
				}
			}
			info = (PackageInfo) tertiary;
		}
		long installedVersion = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
		Object instance;
		try {
			// A fresh AssetManager is built through its no-arg constructor, forced accessible by
			// reflection; any failure is rethrown wrapped in zzbx with the class name.
			Constructor<AssetManager> constructor = AssetManager.class.getDeclaredConstructor((Class<?>[]) null);
			if (!constructor.isAccessible()) {
				constructor.setAccessible(true);
			}
			instance = constructor.newInstance((Object[]) null);
		} catch (Exception e) {
			throw new zzbx("Failed to invoke default constructor on class ".concat(AssetManager.class.getName()), e);
		}
		AssetManager manager = (AssetManager) instance;
		int index = files.length;
		while (--index >= 0) {
			if ((parserHolder.target = manager.openXmlResourceParser(com.google.gson.internal.b_2.j(manager, files[index]),
					"AndroidManifest.xml")) == null) {
				throw new XmlPullParserException("Manifest file needs to be loaded before parsing.");
			}
			// 2 is a start tag, 1 the end of the document
			while (true) {
				// Parsing stops at the first start tag: it must be manifest, otherwise, or if the
				// document ends first, the file is rejected with XmlPullParserException.
				int next = ((XmlResourceParser) parserHolder.target).next();
				if (next != 2) {
					if (next != 1) {
						continue;
					}
				} else if (((XmlResourceParser) parserHolder.target).getName().equals("manifest")) {
					String versionCodeValue = ((XmlResourceParser) parserHolder.target)
							.getAttributeValue("http://schemas.android.com/apk/res/android", "versionCode");
					String versionCodeMajorValue = ((XmlResourceParser) parserHolder.target)
							.getAttributeValue("http://schemas.android.com/apk/res/android", "versionCodeMajor");
					if (versionCodeValue == null) {
						throw new XmlPullParserException("Manifest entry doesn't contain 'versionCode' attribute.");
					}
					int versionCode;
					try {
						versionCode = Integer.parseInt(versionCodeValue);
					} catch (NumberFormatException e) {
						throw new XmlPullParserException(ComposeHelper.concat("Couldn't parse versionCode to int: ", e.getMessage()));
					}
					long splitVersion;
					try {
						// The major part fills the upper 32 bits and the masked versionCode the
						// lower ones: versionCode 5 with major 1 gives 4294967301, and the mask
						// keeps versionCode -1 from sign-extending, so with major 0 it becomes
						// 4294967295.
						splitVersion = versionCodeMajorValue == null ? versionCode
								: versionCode & 0xffffffffL | (long) Integer.parseInt(versionCodeMajorValue) << 32;
					} catch (NumberFormatException e) {
						throw new XmlPullParserException(ComposeHelper.concat("Couldn't parse versionCodeMajor to int: ",
								e.getMessage()));
					}
					if (installedVersion != splitVersion) {
						return false;
					}
					break;
				}
				throw new XmlPullParserException("Couldn't find manifest entry at top-level.");
			}
		}
		return true;
	}

	/**
	 * Succeeds only when the app has at least one decodable signing certificate and, for every
	 * file, each app certificate equals the first certificate of one of the file's signer chains;
	 * any failure or exception is logged and returns false.
	 */
	public boolean verifySignatures(File[] files) {
		Context context = (Context)primary;
		PackageInfo packageInfo = (PackageInfo)tertiary;
		List list = null;

		PackageInfo info;
		label: {
			if (packageInfo == null) {
				info = null;

				try {
					tertiary = context.getPackageManager().getPackageInfo(context.getPackageName(), 64);
				} catch (PackageManager.NameNotFoundException e) {
					break label;
				}
			}

			info = (PackageInfo)this.tertiary;
		}

		if (info != null && info.signatures != null) {
			ArrayList appCertificates = new ArrayList();
			// Signatures that cannot be decoded as X.509 are logged and skipped, so the app list
			// may be shorter than info.signatures.
			for (Signature signature : info.signatures) {
				X509Certificate certificate;
				try {
					CertificateFactory certificatefactory = CertificateFactory.getInstance("X509");
					byte[] bytes = signature.toByteArray();
					java.io.InputStream inputstream = new ByteArrayInputStream(bytes);
					certificate = (X509Certificate)certificatefactory.generateCertificate(inputstream);
				} catch (CertificateException e) {
					SentryLogcatAdapter.e("SplitCompat", "Cannot decode certificate.", e);
					certificate = null;
				}

				if (certificate != null) {
					appCertificates.add(certificate);
				}
			}

			list = appCertificates;
		}

		if (list != null && !list.isEmpty()) {
			for(int i = files.length - 1; i >= 0; --i) {
				File file = files[i];
				try {
					String path = file.getAbsolutePath();

					X509Certificate[][] splitCertificates;
					try {
						splitCertificates = com.google.android.play.core.internal.u_2.f(path);
					} catch (Exception e) {
						int length = String.valueOf(path).length();
						StringBuilder stringbuilder = new StringBuilder(length + 32);
						stringbuilder.append("Downloaded split ");
						stringbuilder.append(path);
						stringbuilder.append(" is not signed.");
						SentryLogcatAdapter.e("SplitCompat", stringbuilder.toString(), e);
						SentryLogcatAdapter.e("SplitCompat", "Split verification failure.");
						return false;
					}

					// A file with no chains, or whose first chain is empty, is reported as
					// unsigned and fails the whole check.
					if (splitCertificates != null && splitCertificates.length != 0 && splitCertificates[0].length != 0) {
						if (!list.isEmpty()) {
							for(Object obj : list) {
								X509Certificate appCertificate = (X509Certificate) obj;
								boolean signed = false;

								for(X509Certificate[] chain : splitCertificates) {
									if (chain[0].equals(appCertificate)) {
										signed = true;
										break;
									}
								}

								if (!signed) {
									Log.i("SplitCompat", "There's an app certificate that doesn't sign the split.");
									SentryLogcatAdapter.e("SplitCompat", "Split verification failure.");
									return false;
								}
							}
							continue;
						}

						SentryLogcatAdapter.e("SplitCompat", "No certificates found for app.");
					} else {
						int length = String.valueOf(path).length();
						StringBuilder stringbuilder = new StringBuilder(length + 32);
						stringbuilder.append("Downloaded split ");
						stringbuilder.append(path);
						stringbuilder.append(" is not signed.");
						SentryLogcatAdapter.e("SplitCompat", stringbuilder.toString());
					}

					SentryLogcatAdapter.e("SplitCompat", "Split verification failure.");
					return false;
				} catch (Exception e) {
					SentryLogcatAdapter.e("SplitCompat", "Split verification error.", e);
					return false;
				}
			}

			return true;
		}

		SentryLogcatAdapter.e("SplitCompat", "No app certificates found.");
		return false;
	}

	@Override
	public void onFailure(int errorCode) {
		// Failure and success both post a StatusUpdate to the installer's handler rather than
		// acting directly, so the status change runs on that handler's thread; this passes 6 with
		// the error code, onSuccess passes 5 with 0.
		SplitInstaller installer = (SplitInstaller)this.tertiary;
		InstallSession session = (InstallSession)this.owner;
		installer.handler.post(new StatusUpdate(installer, session, 6, errorCode));
	}

	/**
	 * The zip file itself is not read here; the extractor in tertiary receives the entry held in
	 * owner, the set and a D_2 built from this instance.
	 */
	@Override
	public void handleZip(ZipFile file, HashSet set) throws IOException {
		((SplitExtractor)this.tertiary).extractSplits((SplitEntry)this.owner, set, new D_2(this, 23));
	}

	/**
	 * Registers a new reference for key under the lock; a reference it displaces has c set to null
	 * and is cleared, so a later release of that old reference returns before handing anything on.
	 */
	public synchronized void activate(CacheKey key, com.bumptech.glide.load.engine.B_2 resource) {
		com.bumptech.glide.load.engine.c reference = new com.bumptech.glide.load.engine.c(key, resource, (ReferenceQueue) secondary);
		com.bumptech.glide.load.engine.c previous = (com.bumptech.glide.load.engine.c) ((HashMap) primary).put(key, reference);
		if (previous != null) {
			previous.c = null;
			previous.clear();
		}
	}


	/**
	 * The map entry is removed under the lock, and nothing more happens when flag b is false or c
	 * is null; otherwise a B_2 wrapping c is built and passed with the key to the u_2 in tertiary
	 * outside the lock, so that call never runs while this monitor is held.
	 */
	public void release(com.bumptech.glide.load.engine.c reference) {
		com.bumptech.glide.load.engine.G_2 resource;
		synchronized(this) {
			HashMap map = (HashMap)this.primary;
			map.remove(reference.a);
			if (!reference.b) {
				return;
			}
			resource = reference.c;
			if (resource == null) {
				return;
			}
		}

		com.bumptech.glide.load.engine.B_2 engineResource = new com.bumptech.glide.load.engine.B_2(resource, true, false, reference.a,
				(com.bumptech.glide.load.engine.u_2) this.tertiary);
		((com.bumptech.glide.load.engine.u_2)this.tertiary).f(reference.a, engineResource);
	}

	/**
	 * The call joins the ready queue; if a ready or running call has the same key string, the new
	 * call takes over that call's counter d, so calls sharing a key count against one limit.
	 * Promotion runs after the lock is released.
	 */
	public void enqueue(okhttp3.J_2 call) {
		synchronized (this) {
			ArrayDeque readyCalls = (ArrayDeque)this.primary;
			readyCalls.add(call);

			okhttp3.J_2 existing = findCallForHost(call.e.c_2.a.d);
			if (existing != null) {
				call.d = existing.d;
			}
		}

		promoteCalls();
	}


	public synchronized void addToQueue(okhttp3.K_2 call) {
		ArrayDeque queue = (ArrayDeque)this.tertiary;
		queue.add(call);
	}

	/**
	 * Running calls are searched before ready ones and the first match is returned; it takes no
	 * lock itself, so callers such as enqueue hold the monitor while calling it.
	 */
	public okhttp3.J_2 findCallForHost(String host) {
		Iterator iterator = ((ArrayDeque)this.secondary).iterator();

		while(iterator.hasNext()) {
			okhttp3.J_2 call = (okhttp3.J_2)iterator.next();
			if (call.e.c_2.a.d.equals(host)) {
				return call;
			}
		}

		iterator = ((ArrayDeque)this.primary).iterator();

		while(iterator.hasNext()) {
			okhttp3.J_2 call = (okhttp3.J_2)iterator.next();
			if (call.e.c_2.a.d.equals(host)) {
				return call;
			}
		}

		return null;
	}

	/**
	 * The shared counter drops before removal so the promotion triggered by removeFromQueue
	 * already sees the freed slot.
	 */
	public void finishCall(okhttp3.J_2 call) {
		call.d.decrementAndGet();
		removeFromQueue((ArrayDeque)secondary, call);
	}

	/**
	 * The pool is created on first use and reused: no core threads, no thread cap, idle threads
	 * ending after 60 seconds, and a SynchronousQueue that hands each task straight to a thread,
	 * starting a new one when none is free.
	 */
	public synchronized ExecutorService getExecutor() {
		if ((ThreadPoolExecutor)owner == null) {
			TimeUnit unit = TimeUnit.SECONDS;
			SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
			// reading the shared array makes sure its holder class is initialized first
			byte[] bytes = HttpUtil.BYTES;
			NamedThreadFactory threadFactory = new NamedThreadFactory("OkHttp Dispatcher", false);
			owner = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue, threadFactory);
		}

		return (ThreadPoolExecutor)owner;
	}


	/**
	 * Ready calls are taken in queue order while fewer than 64 are running; a call whose shared
	 * counter is 5 or more stays queued. With three ready calls sharing a counter at 4, the first
	 * runs and lifts it to 5, and the other two wait until finishCall lowers it.
	 */
	public void promoteCalls() {
		ArrayList executable = new ArrayList();
		synchronized (this) {
			Iterator iterator = ((ArrayDeque)primary).iterator();
			while(iterator.hasNext()) {
				okhttp3.J_2 call = (okhttp3.J_2)iterator.next();
				if (((ArrayDeque)secondary).size() >= 64) {
					break;
				}

				if (call.d.get() >= 5) {
					continue;
				}

				iterator.remove();
				call.d.incrementAndGet();
				executable.add(call);
				((ArrayDeque)secondary).add(call);
			}

			getRunningCount();
		}

		// Execution happens outside the lock; a rejected call is failed with an
		// InterruptedIOException wrapping the rejection and then finished so its slot and counter
		// are released, and any other throwable also finishes the call before propagating.
		int size = executable.size();
		for(int i = 0; i < size; ++i) {
			okhttp3.J_2 call = (okhttp3.J_2)executable.get(i);
			ExecutorService service = getExecutor();
			okhttp3.K_2 realCall = call.e;
			try {
				try {
					((ThreadPoolExecutor)service).execute(call);
					continue;
				} catch (RejectedExecutionException e) {
					InterruptedIOException exception = new InterruptedIOException("executor rejected");
					exception.initCause(e);
					realCall.b.f(exception);
					call.c.onFailure(realCall, exception);
				}
			} catch (Throwable t) {
				realCall.a.a.finishCall(call);
				throw t;
			}
			realCall.a.a.finishCall(call);
		}
	}

	/**
	 * Removing a call that is not in the deque raises AssertionError; after a removal,
	 * promoteCalls runs outside the lock to fill the freed slot.
	 */
	public void removeFromQueue(ArrayDeque arrayDeque, Object call) {
		synchronized(this) {
			boolean removed = arrayDeque.remove(call);
			if (!removed) {
				throw new AssertionError("Call wasn't in-flight!");
			}
		}

		promoteCalls();
	}

	public synchronized int getRunningCount() {
		return ((ArrayDeque)secondary).size() + ((ArrayDeque)tertiary).size();
	}

	@Override
	public Object zza_4() {
		// Every call asks the slot providers again and builds a new object; nothing is cached
		// here, so repeated calls return distinct instances.
		switch(kind) {
			case 13: {
				Context context = ((ContextHolder)((MultiTypeHelper)owner).target).context;
				Object location = ((s_2)primary).zza_4();
				Object state = ((s_2)secondary).zza_4();
				Object extractor = ((s_2)tertiary).zza_4();
				return new com.google.android.play.core.assetpacks.n_2(context,
						(com.google.android.play.core.assetpacks.r_2) location, (s0_2) state,
						(com.google.android.play.core.assetpacks.F_2) extractor);
			}
			case 14: {
				Object location = ((s_2)owner).zza_4();
				com.google.android.play.core.internal.r_2 provider = com.google.android.play.core.internal.r_2.a((com.google.android.play.core.assetpacks.B_2) primary);
				Object source = ((s_2)secondary).zza_4();
				com.google.android.play.core.internal.r_2.a((s_2) tertiary);
				return new com.google.android.play.core.assetpacks.U_2((com.google.android.play.core.assetpacks.r_2) location,
						provider, (com.google.android.play.core.assetpacks.J_2) source);
			}
			default: {
				Context context = ((InstallModule)owner).contextHolder.context;
				File file = (File)((s_2)primary).zza_4();
				ViewHolderFactory factory = (ViewHolderFactory)((s_2)secondary).zza_4();
				com.google.android.play.core.internal.r_2 provider = com.google.android.play.core.internal.r_2.a((com.google.android.play.core.assetpacks.B_2) tertiary);
				return new SplitLoader(context, file, factory, provider);
			}
		}
	}

	@Override
	public void onSuccess() {
		SplitInstaller installer = (SplitInstaller)this.tertiary;
		InstallSession session = (InstallSession)this.owner;
		installer.handler.post(new StatusUpdate(installer, session, 5, 0));
	}

	@Override
	public void onSplitsVerified() {
		Intent intent = (Intent)this.primary;
		// The flag extra makes the rebroadcast happen once: the first call sets it and sends the
		// intent through the context in secondary, while an intent that already carries it is
		// logged as an error instead of being sent again.
		if (!intent.getBooleanExtra("triggered_from_app_after_verification", false)) {
			intent.putExtra("triggered_from_app_after_verification", true);
			Context context = (Context)this.secondary;
			context.sendBroadcast(intent);
		} else {
			SplitInstaller installer = (SplitInstaller)this.tertiary;
			installer.logger.error("Splits copied and verified more than once.");
		}
	}
	// A view holder of a CoordinatorLayout with an included layout, which no caller builds and whose IncludedBinding exists nowhere.
	public SplitHolderLibInternals(CoordinatorLayout root, IncludedBinding content, TextView titleView, MaterialToolbar toolbar, TextView messageView) {
		this.kind = 9;
		this.owner = root;
		this.primary = content;
		this.secondary = titleView;
		this.tertiary = messageView;
	}
}
