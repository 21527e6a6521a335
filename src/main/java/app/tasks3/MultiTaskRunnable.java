/*
 * Runs one of seven branches chosen by taskType, reading owner, payload and extra as whatever
 * types that branch casts them to. The branches include posting a background result to a Handler,
 * and copying, verifying and promoting split APKs under a file lock with a listener callback per
 * outcome. Others open a possibly proxied, TLS-wrapped socket once a latch opens, or build VIEW
 * intents for split files and queue an install. The constructors only fill the four fields, so
 * callers must pair the right object types with the type code or run fails on a cast.
 */
package app.tasks3;

import app.binding.SplitHolder;

import frames.FrameFormat;
import frames.FrameReader;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import bitmappool.BackgroundTask;

import com.google.android.play.core.assetpacks.L;
import com.google.android.play.core.assetpacks.U_2;
import com.google.android.play.core.assetpacks.l;
import com.google.android.play.core.assetpacks.o_2;
import com.google.android.play.core.assetpacks.u0_2;
import com.google.android.play.core.assetpacks.zzbn;
import com.google.android.play.core.internal.h_2;
import com.google.android.play.core.internal.u_2;
import com.lorvotro.presentation.common.widget.pagerindicator.ScrollingPagerIndicator;

import io.adtrace.sdk.scheduler.AsyncTaskExecutor;
import io.grpc.SecurityLevel;
import io.grpc.Status;
import io.grpc.StatusException;
import io.grpc.f0_2;
import io.grpc.g;
import io.grpc.g0_2;
import io.grpc.internal.S1_2;
import io.grpc.okhttp.internal.framed.ErrorCode;
import io.grpc.okhttp.n_2;
import io.grpc.okhttp.p_2;
import io.sentry.android.core.SentryLogcatAdapter;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import streams.BufferedInput;

import app.util3.BooleanIntMapper;
import app.util3.SessionSnapshot;
import app.util3.SessionState;
import app.util3.SplitInstallListener;

import carousel.CarouselScrollCallback;

import splitinstall.InstallSplitsTask;
import splitinstall.LocalSplitInstaller;

import splits.SplitDirectories;
import splits.SplitEmulator;

// One runnable for several unrelated jobs; taskType selects how owner, payload and extra are used.
public final class MultiTaskRunnable implements Runnable {
    /**
     * Branch selector: 0 to 5 pick the matching case, and any other value falls through to the
     * pager-indicator attach.
     */
    public final int taskType;
    public final Object owner;
    public final Object payload;
    public final Object extra;

    /**
     * Stores the arguments by name; what each object must be depends on type. For example, type 0
     * expects an executor, an Object[] and a Handler.
     */
    public MultiTaskRunnable(Object owner, int type, Object payload, Object extra) {
        this.taskType = type;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Unlike the first constructor, this one stores the Cloneable as extra and ref as owner.
     */
    public MultiTaskRunnable(Object payload, Cloneable cl, Object ref, int type) {
        this.taskType = type;
        this.payload = payload;
        this.extra = cl;
        this.owner = ref;
    }

    /**
     * Fixes taskType to 4, with the latch as payload and the frame handler as extra; the
     * FrameFormat argument is not stored.
     */
    public MultiTaskRunnable(p_2 owner, CountDownLatch latch, io.grpc.okhttp.c clientframe, FrameFormat dummy) {
        this.taskType = 4;
        this.owner = owner;
        this.payload = latch;
        this.extra = clientframe;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                AsyncTaskExecutor executor = (AsyncTaskExecutor) this.owner;
                // doInBackground runs on the thread executing this runnable; only the wrapping
                // BackgroundTask is posted, so that wrapper runs on the Handler's thread.
                Runnable params =
                        new BackgroundTask(1, this, executor.doInBackground((Object[]) this.payload));
                Handler handler = (Handler) this.extra;
                handler.post(params);
                return;
            }

            case 1: {
                o_2 manager = (o_2) this.payload;
                Bundle metadata = (Bundle) this.extra;
                zzbn callback = (zzbn) this.owner;

                U_2 extractor = manager.g;
                Object result = extractor.c(new L(extractor, metadata, 0));

                Boolean success = (Boolean) result;
                // Only a true result triggers the two follow-up calls; false ends the branch with
                // no callback.
                if (success) {
                    manager.o.post(new l(1, manager, callback));
                    ((u0_2) manager.i.zza_4()).zzf();
                }
                return;
            }

            // Phases: check for already-verified copies; otherwise copy, verify and promote the
            // splits while holding a file lock. Failure codes sent to the listener are -11 for
            // verification problems, -12 for emulation and -13 for file or lock errors.
            case 2: {
                h_2 holder = (h_2) this.owner;
                List intents = (List) this.payload;
                Context context = holder.a;
                SplitInstallListener callback2 = (SplitInstallListener) this.extra;
                SplitHolder verifier = holder.c;

                // When every split is already verified, only emulation is needed.
                boolean allVerified = true;
                // For each intent, looks for verified-splits/<split_id>.apk under the verifier's
                // root and stops at the first missing file. For ids a and b where only a.apk
                // exists, allVerified ends false. Any exception here reports -11 and ends the
                // branch.
                try {
                    Iterator checkIter = intents.iterator();
                    while (checkIter.hasNext()) {
                        String splitId = ((Intent) checkIter.next()).getStringExtra("split_id");
                        SplitDirectories storage = (SplitDirectories) verifier.splitDirectories;
                        File base = storage.getRootDir();
                        File stageDir = new File(base, "verified-splits");
                        SplitDirectories.ensureDirectory(stageDir);
                        File apk = SplitDirectories.childFile(stageDir, String.valueOf(splitId).concat(".apk"));
                        if (!apk.exists()) {
                            allVerified = false;
                            break;
                        }
                    }
                } catch (Exception e3) {
                    SentryLogcatAdapter.e("SplitCompat", "Error checking verified files.", e3);
                    callback2.onFailure(-11);
                    return;
                }

                if (allVerified) {
                    boolean ok;
                    try {
                        // Uses the application context when one exists and falls back to the given
                        // context otherwise. A false result and an exception both report -12.
                        Context resolved = context.getApplicationContext();
                        ok = SplitEmulator.emulate(resolved != null ? resolved : context, true);
                    } catch (Exception e) {
                        SentryLogcatAdapter.e("SplitCompat", "Error emulating splits.", e);
                        callback2.onFailure(-12);
                        return;
                    }
                    if (!ok) {
                        SentryLogcatAdapter.e("SplitCompat", "Emulating splits failed.");
                        callback2.onFailure(-12);
                    } else {
                        Log.i("SplitCompat", "Splits installed.");
                        callback2.onSplitsEmulated();
                    }
                    return;
                }

                // Stays null when the lock cannot be taken, and in that case no listener method is
                // called at all.
                Integer errorCode = null;
                try {
                    SplitDirectories source = holder.b;
                    File sourceRoot = source.getRootDir();
                    // The lock file lives in the root of holder.b. tryLock does not block and
                    // returns null when another process holds the lock; an overlap inside this JVM
                    // throws and is treated the same way.
                    File lockFile = new File(sourceRoot, "lock.tmp");
                    RandomAccessFile lockAccess = new RandomAccessFile(lockFile, "rw");
                    FileChannel lockChannel = lockAccess.getChannel();
                    try {
                        FileLock lock = null;
                        try {
                            lock = lockChannel.tryLock();
                        } catch (OverlappingFileLockException overlap) {
                        }
                        if (lock != null) {
                            int status;
                            // Each failing step sets status and breaks out of this labeled block,
                            // so the code after it still records the status and releases the lock.
                            steps: {
                                try {
                                    Log.i("SplitCompat", "Copying splits.");
                                    Iterator copyIter = intents.iterator();
                                    while (copyIter.hasNext()) {
                                        Intent intent = (Intent) copyIter.next();
                                        String splitId = intent.getStringExtra("split_id");
                                        // Opens each intent's data URI read-only; the descriptor
                                        // is closed in the finally below even when copying fails.
                                        AssetFileDescriptor afd = context
                                                .getContentResolver()
                                                .openAssetFileDescriptor(intent.getData(), "r");
                                        try {
                                        SplitDirectories splitFiles = holder.b;
                                        File baseDir = splitFiles.getRootDir();
                                        File stageDir = new File(baseDir, "unverified-splits");
                                        SplitDirectories.ensureDirectory(stageDir);
                                        File apk = SplitDirectories.childFile(stageDir, String.valueOf(splitId).concat(".apk"));
                                        // Copies only when no verified copy exists yet and the
                                        // unverified file is missing or its length differs from
                                        // the descriptor's. For example, a 10 KB unverified file
                                        // is overwritten when the descriptor reports 12 KB.
                                        if ((apk.exists() && apk.length() != afd.getLength()) || !apk.exists()) {
                                            SplitDirectories src = holder.b;
                                            File base2 = src.getRootDir();
                                            File verifyDir = new File(base2, "verified-splits");
                                            SplitDirectories.ensureDirectory(verifyDir);
                                            File check = SplitDirectories.childFile(verifyDir, String.valueOf(splitId).concat(".apk"));
                                            if (!check.exists()) {
                                                // Both streams are closed on success and on failure.
                                                // Close errors during a failure are swallowed so the
                                                // first error is the one rethrown, and the outer
                                                // catch turns it into -13.
                                                FileInputStream fis = afd.createInputStream();
                                                BufferedInputStream bis = new BufferedInputStream(fis);
                                                try {
                                                    OutputStream fos = SentryFileOutputStream.Factory.create(
                                                            new FileOutputStream(apk), apk);
                                                    try {
                                                        byte[] buf = new byte[4096];
                                                        // Copies in 4096-byte chunks and stops when read
                                                        // returns -1 at end of stream, or 0.
                                                        for (int n = bis.read(buf); n > 0; n = bis.read(buf)) {
                                                            fos.write(buf, 0, n);
                                                        }
                                                    } catch (Throwable inner) {
                                                        try {
                                                            fos.close();
                                                        } catch (Throwable justInCaseThrown) {
                                                        }
                                                        throw inner;
                                                    }
                                                    fos.close();
                                                } catch (Throwable inner) {
                                                    try {
                                                        bis.close();
                                                    } catch (Throwable justInCaseThrown) {
                                                    }
                                                    throw inner;
                                                }
                                                bis.close();
                                            }
                                        }
                                        } finally {
                                            afd.close();
                                        }
                                    }
                                    Log.i("SplitCompat", "Splits copied.");
                                } catch (Exception ex) {
                                    SentryLogcatAdapter.e("SplitCompat", "Error copying splits.", ex);
                                    status = -13;
                                    break steps;
                                }
                                // Verifies every file now in unverified-splits, including any that
                                // were already there before this copy.
                                File[] toVerify;
                                try {
                                    SplitDirectories verifySource = holder.b;
                                    File verifyRoot = verifySource.getRootDir();
                                    File unverifiedDir = new File(verifyRoot, "unverified-splits");
                                    SplitDirectories.ensureDirectory(unverifiedDir);
                                    toVerify = unverifiedDir.listFiles();
                                } catch (IOException ex) {
                                    SentryLogcatAdapter.e("SplitCompat",
                                            "Cannot access directory for unverified splits.", ex);
                                    status = -13;
                                    break steps;
                                }
                                boolean sigsOk;
                                try {
                                    // Version codes are checked only after signatures pass; an
                                    // exception or a false from either check reports -11.
                                    sigsOk = verifier.verifySignatures(toVerify);
                                    if (sigsOk) {
                                        sigsOk = verifier.hasMatchingVersionCode(toVerify);
                                    }
                                } catch (Exception ex2) {
                                    SentryLogcatAdapter.e("SplitCompat", "Error verifying splits.", ex2);
                                    status = -11;
                                    break steps;
                                }
                                if (!sigsOk) {
                                    SentryLogcatAdapter.e("SplitCompat", "Split verification failed.");
                                    status = -11;
                                    break steps;
                                }
                                try {
                                    SplitDirectories stager = holder.b;
                                    File stagerRoot = stager.getRootDir();
                                    File origSplits = new File(stagerRoot, "unverified-splits");
                                    SplitDirectories.ensureDirectory(origSplits);
                                    // Files are sorted by path and moved from last to first into
                                    // verified-splits under the same name. Each is first made
                                    // non-writable for the owner, then for everyone.
                                    File[] arr = origSplits.listFiles();
                                    Arrays.sort(arr);
                                    int last = arr.length;
                                    for (int j = last - 1; j >= 0; j--) {
                                        File f = arr[j];
                                        f.setWritable(false, true);
                                        f.setWritable(false, false);
                                        f = arr[j];
                                        SplitDirectories dst = holder.b;
                                        File dstRoot = dst.getRootDir();
                                        File dstSplits = new File(dstRoot, "verified-splits");
                                        SplitDirectories.ensureDirectory(dstSplits);
                                        File dest = SplitDirectories.childFile(dstSplits, f.getName());
                                        f.renameTo(dest);
                                    }
                                } catch (IOException ex2) {
                                    SentryLogcatAdapter.e("SplitCompat", "Cannot write verified split.", ex2);
                                    status = -13;
                                    break steps;
                                }
                                Log.i("SplitCompat", "Splits verified.");
                                status = 0;
                            }
                            // The lock is released only on this path, and status reaches 0 only
                            // when every step succeeded.
                            errorCode = status;
                            lock.release();
                        }
                    } catch (Throwable th) {
                        // On any throwable the channel is closed, close errors are ignored, and
                        // the throwable is rethrown so the outer catch reports -13.
                        if (lockChannel != null) {
                            try {
                                lockChannel.close();
                            } catch (Throwable justInCaseThrown) {
                            }
                        }
                        throw th;
                    }
                    if (lockChannel != null) {
                        lockChannel.close();
                    }
                } catch (Exception e) {
                    SentryLogcatAdapter.e("SplitCompat", "Error locking files.", e);
                    errorCode = -13;
                }

                // A stored 0 calls onSplitsVerified, and any other code is passed to onFailure.
                Integer result = errorCode;
                if (result != null) {
                    if (result == 0) {
                        callback2.onSplitsVerified();
                    } else {
                        callback2.onFailure(result);
                    }
                }
                return;
            }

            case 3: {
                // Runs payload through the owner's execute; toString below describes this type
                // using extra.
                g0_2 group = (g0_2) this.owner;
                group.execute((f0_2) this.payload);
                return;
            }

            case 4: {
                CountDownLatch gate = (CountDownLatch) this.payload;
                try {
                    // Blocks until the latch is counted down. If interrupted, the interrupt flag
                    // is set again and setup continues anyway.
                    gate.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }

                // Placeholder source, so the finally block below always has something to wrap when
                // socket setup fails before the real source is assigned.
                BufferedInput source = BooleanIntMapper.buffer(new n_2());
                SSLSession sslSession = null;

                try {
                    p_2 transport = (p_2) this.owner;
                    Socket socket;
                    // With M null, a direct socket is created to a's address and port. Otherwise
                    // the proxy address must be an InetSocketAddress, and any other kind aborts
                    // with a StatusException.
                    if (transport.M == null) {
                        socket = transport.y.createSocket(transport.a.getAddress(), transport.a.getPort());
                    } else {
                        if (!(transport.M.getProxyAddress() instanceof InetSocketAddress)) {
                            throw new StatusException(
                                    Status.k.g(
                                            "Unsupported SocketAddress implementation "
                                                    + transport.M.getProxyAddress().getClass()));
                        }
                        p_2 tp = (p_2) this.owner;
                        socket = p_2.e(
                                tp,
                                tp.M.getTargetAddress(),
                                (InetSocketAddress) tp.M.getProxyAddress(),
                                tp.M.getUsername(),
                                tp.M.getPassword());
                    }

                    Socket chosenSocket;
                    p_2 p = (p_2) this.owner;
                    SSLSocketFactory sslFactory = p.z;
                    // With an SSL factory in z, the socket is wrapped in TLS using the host parsed
                    // from b, or b itself when parsing yields no host. The session is kept for the
                    // attributes below.
                    if (sslFactory != null) {
                        URI authority = io.grpc.internal.f0_2.a(p.b);
                        SSLSocket sslSocket = io.grpc.okhttp.u_2.a(
                                sslFactory,
                                socket,
                                authority.getHost() != null ? authority.getHost() : ((p_2) this.owner).b,
                                ((p_2) this.owner).j(),
                                ((p_2) this.owner).C);
                        chosenSocket = sslSocket;
                        SSLSession session = sslSocket.getSession();
                        sslSession = session;
                    } else {
                        chosenSocket = socket;
                    }

                    // Disables Nagle's algorithm, then replaces the placeholder source with the
                    // socket's input and gives the frame handler the socket's output sink.
                    chosenSocket.setTcpNoDelay(true);
                    source = BooleanIntMapper.buffer(BooleanIntMapper.source(chosenSocket));
                    io.grpc.okhttp.c clientFrameHandler = (io.grpc.okhttp.c) this.extra;
                    clientFrameHandler.c(BooleanIntMapper.sink(chosenSocket), chosenSocket);

                    p_2 t = (p_2) this.owner;
                    // Copies the owner's attributes and adds the remote and local addresses, the
                    // TLS session and a security level: NONE without TLS, PRIVACY_AND_INTEGRITY
                    // with it. The result is stored back in s.
                    io.grpc.a_2 oldAttrs = t.s;
                    com.bumptech.glide.load.engine.bitmap_recycle.d newAttrs =
                            new com.bumptech.glide.load.engine.bitmap_recycle.d(oldAttrs);
                    newAttrs.z(io.grpc.d.a, chosenSocket.getRemoteSocketAddress());
                    newAttrs.z(io.grpc.d.b, chosenSocket.getLocalSocketAddress());
                    newAttrs.z(io.grpc.d.c, sslSession);
                    SecurityLevel secLevel = sslSession == null ? SecurityLevel.NONE : SecurityLevel.PRIVACY_AND_INTEGRITY;
                    newAttrs.z(S1_2.a, secLevel);
                    t.s = newAttrs.c();
                } catch (StatusException e4) {
                    ((p_2) this.owner).t(0, ErrorCode.INTERNAL_ERROR, e4.getStatus());
                    // A StatusException, such as one for an unsupported proxy address, goes to t
                    // with INTERNAL_ERROR; the finally block still runs before this return.
                    return;
                } catch (Exception e5) {
                    ((p_2) this.owner).o(e5);
                    // Any other exception goes to o before returning.
                    return;
                } finally {
                    // Runs on every path, so r is always replaced; after a failure the reader
                    // wraps the placeholder source instead of a socket stream.
                    p_2 finalOwner = (p_2) this.owner;
                    FrameReader reader = new FrameReader(source);
                    finalOwner.r = new io.grpc.okhttp.o_2(finalOwner, reader);
                }

                // Holds the owner's j lock while handling the TLS session, which is null for plain
                // connections.
                Object lock = ((p_2) this.owner).j;
                synchronized (lock) {
                    if (sslSession != null) {
                        new g(sslSession);
                    }
                }
                return;
            }

            case 5: {
                // Payload is the installer, extra the split files, and owner the split names that
                // are passed on to the install task.
                LocalSplitInstaller installer = (LocalSplitInstaller) this.payload;
                ArrayList splitFiles = (ArrayList) this.extra;
                ArrayList splitNames = (ArrayList) this.owner;
                ArrayList sendIntents = new ArrayList();

                ArrayList moduleNames = new ArrayList();
                Iterator loopIter = splitFiles.iterator();
                while (loopIter.hasNext()) {
                    File f = (File) loopIter.next();
                    String splitId = u_2.c(f);
                    Uri apkUri = Uri.fromFile(f);
                    Intent send = new Intent("android.intent.action.VIEW");
                    send.setDataAndType(apkUri, installer.context.getContentResolver().getType(apkUri));
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the intent's receiver
                    // read the file URI.
                    send.addFlags(1);
                    // The module name is the part before the first ".config.": a split id
                    // feature.config.en gives module feature, while an id without that marker is
                    // used whole.
                    send.putExtra("module_name", splitId.split("\\.config\\.", 2)[0]);
                    send.putExtra("split_id", splitId);
                    sendIntents.add(send);
                    String moduleName = u_2.c(f).split("\\.config\\.", 2)[0];
                    moduleNames.add(moduleName);
                }

                // Without a current session state nothing is queued, and the built intents are
                // dropped.
                SessionState state = (SessionState) installer.sessionStateRef.get();
                if (state == null) {
                    return;
                }
                long sessionId = ((SessionSnapshot) state).sessionId;
                // The install task runs on the installer's executor, not on this thread.
                installer.executor.execute(new InstallSplitsTask(
                        installer, sessionId, sendIntents, moduleNames, splitNames));
                return;
            }

            default: {
                ScrollingPagerIndicator indicator = (ScrollingPagerIndicator) this.owner;
                // pendingPosition is reset to -1 before the indicator is attached to the
                // RecyclerView with the scroll callback.
                indicator.pendingPosition = -1;
                Object rv = this.payload;
                Object cb = this.extra;
                indicator.attachToPager((RecyclerView) rv, (CarouselScrollCallback) cb);
                return;
            }
        }
    }

    @Override
    public final String toString() {
        // Only type 3 has custom text: the toString of extra followed by a note that it is
        // scheduled in a SynchronizationContext.
        switch (this.taskType) {
            case 3:
                Object delegate = this.extra;
                String base = ((Runnable) delegate).toString();
                String suffix = "(scheduled in SynchronizationContext)";
                return base + suffix;
            default:
                return super.toString();
        }
    }
}
