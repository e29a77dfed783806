/*
 * One object plays many unrelated callback roles: the integer state and the untyped target, both
 * set by a constructor or a setter, decide which behaviour applies, and each method casts target
 * to the type its role needs. The roles include Glide loader and encoder helpers, cascading-menu
 * hover scheduling, toolbar menu preparation, forwarding analytics events to a crash reporter's
 * log, a small bounded object pool, logging-configuration discovery with status records,
 * window-inset handling, one-shot task completion, an emoji font request, and big-endian short
 * reads. A caller must build the instance with the constructor that matches the methods it will
 * call, because a mismatched target fails with a ClassCastException.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;

import android.content.ClipData;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.ServiceLoader;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.load.Options;

/**
 * Only create, onApplyInsets and toString switch on state; every other method assumes target
 * already holds the right type.
 */
public final class Router3 implements LoaderFactory, AssetFetcherFactory, MenuHoverListener, MenuCallback, AnalyticsEventReceiver, BreadcrumbSource, InsetsListener, DiagnosticsListener, DataEncoder, ImageTypeReader, ValueConsumer, ValueObserver, SuccessContinuation {
    // Selects which of the implemented roles this instance plays.
    public int state;
    /**
     * Public, so a caller can assign it after using the two-int constructor, which leaves it null.
     */
    public Object target;

    /**
     * Only state is stored here; target must be set directly before create or another method that
     * reads it.
     */
    public Router3(int state, int extra) {
        this.state = state;
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final ModelLoader create(com.bumptech.glide.load.model.MultiModelLoaderFactory registry) {
        // State 16 wraps an AssetManager and state 17 a CacheKey; any other state, including 19,
        // treats target as a LoaderTable.
        switch (state){
            case 16:
                return new AssetLoader((AssetManager) target, this);
            case 17:
                return new CachedLoader((CacheKey) target, 1);
            default:
                return new RegistryLoader((LoaderTable) target);
        }
    }

    @Override
    public final void onAttach(AttachEvent event) {

    }

    @Override
    public final void info(MenuModel menu, MenuEntry item) {
        CascadingPopup popup = ((CascadingPopup)target);
        // A null token matches every callback, so at most one hover action from this popup is ever
        // pending.
        popup.hoverHandler.removeCallbacksAndMessages(null);
        int count = popup.shownMenus.size();
        int index = -1;
        for(int i=0;i<count;i++) {
            if(menu == ((ShownMenuInfo) popup.shownMenus.get(i)).menu) {
                index = i;break;
            }
        }
        // The menu is not among the shown menus, so nothing is scheduled, though earlier callbacks
        // were already cleared.
        if(index == -1) return;
        ++index;
        // With three shown menus, a menu at index 0 yields the entry at index 1; a menu at index 2
        // yields null because index 3 is out of range.
        ShownMenuInfo nextInfo = index < popup.shownMenus.size() ? ((ShownMenuInfo) popup.shownMenus.get(index)) : null;
        HoverRunnable runnable = new HoverRunnable(this,
                nextInfo, item, menu, 0);
        // postAtTime expects the uptime clock; posting with menu as the token lets onMenuClosed
        // cancel just this menu's runnable.
        long uptime = SystemClock.uptimeMillis() + 200;
        popup.hoverHandler.postAtTime(runnable, menu, uptime);
    }

    @Override
    public final void onPrepareMenu(MenuModel menu) {
        ActionMenuView view = ((ToolbarBar)target).decorToolbar.qtsySDbD5lyww7gYP1pQ60q.DdxAW9gXcAgDW8dIZ6547YcMwq7a;
        boolean overflowMenuShowPending;
        // A toolbar with no action menu view counts as having no pending overflow menu.
        if (view != null) {
            androidx.appcompat.widget.rtXk8bvbuoqPc597XMFiZF presenter = view.amwkHMuGdp;
            overflowMenuShowPending = presenter != null && presenter.wBSkSKJNdwB9sc2gh9ycUXpbNGNg();
        } else {
            overflowMenuShowPending = false;
        }
        // 108 is the support action bar panel feature id
        if (overflowMenuShowPending) {
            ((ToolbarBar)target).windowCallback.onPanelClosed(108, menu);
        } else if (((ToolbarBar)target).windowCallback.onPreparePanel(0, null, menu)) {
            ((ToolbarBar)target).windowCallback
                    .onMenuOpened(108, menu);
        }
    }

    /**
     * Removes only the runnables that info posted with this menu as their token.
     */
    @Override
    public final void onMenuClosed(MenuModel menu, MenuItem item) {
        ((CascadingPopup)target).hoverHandler.removeCallbacksAndMessages(menu);
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        return false;
    }

    @Override
    public final void onCompleteWith(Object value) {
        TextUtils2.checkIsNull(value);
        throw null;
    }

    /**
     * States 17, 19 and 27 get a fresh CacheKey, LoaderTable or PendingTask; every other state
     * gets an ArrayDeque, which takeFromQueue and appendToQueue use as their pool.
     */
    public Router3(int i) {
        state = i;
        switch (state){
            case 17:
                // The key receives this router, so the key and the router refer to each other.
                target = new CacheKey(this, 15);
                break;
            case 19:
                target = new LoaderTable();
                break;
            case 27:
                target = new PendingTask();
                break;
            default:
                target = new ArrayDeque<Object>();
        }
    }

    /**
     * Stores the reporter that onEventBundle reads; before this call, target holds whatever the
     * constructor put there.
     */
    @Override
    public final void setContext(CrashReporter reporter) {
        target = reporter;
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    /**
     * Serialises the event to JSON, tags it, and submits a write task to the controller's worker,
     * so the caller does not wait on the write.
     */
    @Override
    public final void onEventBundle(Bundle bundle, String name) {
        CrashReporter reporter = (CrashReporter)target;
        if (reporter == null) return;
        // A JSONException drops the event without any record.
        try {
            String string = Router3.buildParamsJson(bundle, name);
            // The "$A$:" prefix marks the line as an analytics event within the reporter's log.
            string = "$A$:" + string;
            ReporterCore core = reporter.value;
            // Time is relative to the core's start: a start at 1000 ms and a current time of 4500
            // ms give 3500.
            long timeNow = System.currentTimeMillis()-core.startTime;
            CrashController controller = core.controller;
            LogWriteTask task = new LogWriteTask(controller,
                    timeNow, string);
            controller.worker.submit(task);
        } catch (JSONException ignored){}
    }

    @Override
    public final void resolveValue(MediatorLiveData value) {
        StringUtils.rejectNonNullHolder(value);
        throw null;
    }

    public Router3(CallbackTarget callbackTarget) {
        this(callbackTarget, 13);
    }

    /**
     * Bundle {count=2} with name "open" becomes an object with "name":"open" and
     * "parameters":{"count":2}; an empty bundle gives empty parameters.
     */
    public static String buildParamsJson(Bundle bundle, String name) throws JSONException {
        JSONObject eventJson = new JSONObject();
        JSONObject paramsJson = new JSONObject();
        for (String key : bundle.keySet()) {
            paramsJson.put(key, bundle.get(key));
        }
        eventJson.put("name", name);
        eventJson.put("parameters", paramsJson);
        return eventJson.toString();
    }

    /**
     * Keeps records whose timestamp is at least minTimestamp, in list order; with a minimum of
     * 100, timestamps 50, 100 and 150 leave 100 and 150. Each element must be a LogRecord.
     */
    public static ArrayList filterByTimestamp(long minTimestamp, ArrayList list) {
        ArrayList result = new ArrayList();
        for (LogNode node : (ArrayList<LogNode>) list) {
            LogRecord record = (LogRecord) node;
            if (Long.valueOf(record.timestamp).longValue() >= minTimestamp) {
                result.add(record);
            }
        }
        return result;
    }

    @Override
    public final AssetFetcher getLoader(AssetManager assetManager, String path) {
        return new AssetFetcher(assetManager, path, 1);
    }

    public Router3(DelegateSource source) {
        state = 2;
        target = source;
    }

    /**
     * Keeps the context's own context field, not the BaseLogContext passed in.
     */
    public Router3(BaseLogContext logContext) {
        state = 11;
        target = logContext.context;
    }

    /**
     * The shared default listener is told first; only the result code, not data, reaches the
     * receiver.
     */
    @Override
    public final void setResult(int code, Object data) {
        ProfileInstallHelper.defaultListener.setResult(code, data);
        ((ProfileInstallReceiver)target).setResultCode(code);
    }

    /**
     * False when the context has no status registry; otherwise true only when getOrigin returns a
     * non-empty collection.
     */
    public static boolean hasSpans(LogContext logContext) {
        StatusRegistry statusRegistry = logContext.context;
        if (statusRegistry == null) return false;
        return statusRegistry.getOrigin().size() != 0;
    }

    /**
     * Polls under the queue's own lock and creates a new entry when the pool is empty, so callers
     * never get null.
     */
    public final PooledEntry takeFromQueue() {
        PooledEntry entry;
        synchronized ((Queue) target) {
            entry = (PooledEntry) ((Queue) target).poll();
        }
        return entry == null ? new PooledEntry() : entry;
    }

    public final void appendToQueue(PooledEntry entry) {
        synchronized ((Queue) target) {
            // Caps the pool at 10: with 10 entries already queued, the returned entry is simply
            // dropped.
            if (((Queue) target).size() < 10) {
                ((Queue) target).offer(entry);
            }
        }
    }

    /**
     * Finds configuration in this order: the path in a system property, then logback-test.xml,
     * logback.groovy and logback.xml on the classpath. The URL suffix picks the Groovy or XML
     * configurator; if nothing is found, the first ServiceLoader provider or a new
     * DefaultConfigurator configures the context.
     */
    public final void loadConfiguration() throws ConfigurationException {

        LogContext logContext = (LogContext)target;

        URL url = null;

        String statusListenerClassStr = null;
        // An unreadable property is treated as unset, and the same holds for the config-file
        // property below.
        try {
            statusListenerClassStr = System.getProperty("logback.statusListenerClass");
        } catch (SecurityException e) {
        }

        if(!OptionUtils.isEmpty(statusListenerClassStr)) {
            StatusObserver statusListener = null;
            // "SYSOUT" in any letter case selects the console observer; any other value is taken
            // as a class name and loaded reflectively.
            if("SYSOUT".equalsIgnoreCase(statusListenerClassStr)) {
                statusListener = new SysoutStatusObserver();
            } else {

                try {
                    statusListener = (StatusObserver) OptionUtils.instantiateByClassName(statusListenerClassStr, StatusObserver.class, LoaderUtils.getClassLoaderOf(logContext), null);
                } catch (Exception e) {
                    e.printStackTrace();
                    statusListener = null;
                }

            }

            if (statusListener != null) {
                statusListener.attachContext(logContext);

                // The listener is started only when the registry's addObserver returns true.
                if(logContext.context.addObserver(statusListener)) {
                    statusListener.start();
                }
            }
        }

        ClassLoader classLoader = LoaderUtils.getClassLoaderOf(this);

        String configFile = null;
        try {
            configFile = System.getProperty("logback.configurationFile");
        } catch (SecurityException e) {
        }

        // The value is tried as a URL, then as a classpath resource, then as an existing regular
        // file: "conf/log.xml" is not a valid URL, so the resource and then the file are tried.
        if (configFile != null) {
            try {
                url = new URL(configFile);
            } catch (MalformedURLException e) {
                try {
                    url = classLoader.getResource(configFile);
                } catch (Throwable e1) {
                    url = null;
                }
                if (url == null) {

                    File file = new File(configFile);
                    if (file.exists() && file.isFile()) {

                        try {
                            url = file.toURI().toURL();
                        } catch (MalformedURLException e1) {

                        }
                    }

                }
            } finally {

                // Runs in finally so the lookup is recorded whichever step succeeded; url is still
                // null if every step failed.
                logLookup(configFile, classLoader, url);
            }

        }

        // Each classpath fallback is tried only when the earlier ones found nothing, and each
        // attempt is logged.
        if (url == null) {
            try {
                url = classLoader.getResource("logback-test.xml");
            } catch (Throwable e) {
            }
            logLookup("logback-test.xml", classLoader, url);
            if (url == null) {
                try {
                    url = classLoader.getResource("logback.groovy");
                } catch (Throwable e) {
                }
                logLookup("logback.groovy", classLoader, url);
                if (url == null) {
                    try {
                        url = classLoader.getResource("logback.xml");
                    } catch (Throwable e) {
                    }
                    logLookup("logback.xml", classLoader, url);
                }
            }
        }

        if (url != null) {
            String  urlString = url.toString();
            // The suffix test runs on the whole URL text, so "file:/app/logback.xml" ends with
            // "xml".
            if (urlString.endsWith("groovy")) {
                if (EnvUtils.isGroovyAvailable()) {
                    GroovyConfigRunner.run(logContext, this, url);
                } else {
                        logContext.context
                                .add(new StatusEntry(0, "Groovy classes are not available on the class path. ABORTING INITIALIZATION.", logContext));
                }
            } else if (urlString.endsWith("xml")) {
                XmlConfigurator configurator = new XmlConfigurator();
                configurator.attachContext(logContext);
                configurator.doConfigure(url);
            } else {
                // Any other ending, such as a property naming "log.properties", stops
                // configuration with this exception.
                throw new ConfigSetupException("Unexpected filename extension of file ["+url.toString()+"]. Should be either .groovy or .xml", 2);
            }
        } else {

            // getClassLoader returns null for classes loaded by the bootstrap loader, hence the
            // fallback to the system loader.
            ClassLoader serviceClassLoader = EnvUtils.class.getClassLoader();
            if(serviceClassLoader == null) {
                serviceClassLoader = ClassLoader.getSystemClassLoader();
            }
            Iterator<DefaultConfigurator> iterator = ServiceLoader.load(DefaultConfigurator.class, serviceClassLoader).iterator();

            // Only the first provider the ServiceLoader returns is used; any others are ignored.
            DefaultConfigurator c = iterator.hasNext() ? iterator.next() : null;

            if (c != null) {
                try {
                    c.attachContext(logContext);
                    c.configure(logContext);
                } catch (Exception e) {
                    throw new ConfigSetupException(2, String.format("Failed to initialize Configurator: %s using ServiceLoader", DefaultConfigurator.class.getCanonicalName()), e);
                }
            } else {
                DefaultConfigurator defaultConfiguratorInstance = new DefaultConfigurator();
                defaultConfiguratorInstance.attachContext(logContext);
                defaultConfiguratorInstance.configure(logContext);
            }
        }

    }

    /**
     * Records a level-1 status saying whether resourceName was found. If it was, every copy on the
     * classpath is listed, and more than one distinct location adds level-2 entries naming each
     * one.
     */
    public final void logLookup(String resourceName, ClassLoader classLoader, URL url) {
        StatusRegistry statusRegistry = ((LogContext)target).context;

        if (url == null) {
            String statusMsg = StringUtils.concatPlain("Could NOT find resource [" , resourceName , "]");
            statusRegistry.add(new StatusEntry(
                    1,
                    statusMsg,
                    ((LogContext)target)));
            return;
        }

        String statusMsg = TextUtils2.concatTwo("Found resource [" , resourceName, "] at [").append(url.toString()).append("]").toString();
        statusRegistry.add(new StatusEntry(1,
                statusMsg,
                ((LogContext)target)));

        statusRegistry = ((LogContext)target).context;
        HashSet<URL> set;
        // An IOException while listing copies is recorded at level 0, and the duplicate check is
        // skipped.
        try {
            set = new HashSet<URL>();

            Enumeration<URL> enumeration = classLoader.getResources(resourceName);
            while (enumeration.hasMoreElements()) {
                URL tmp = enumeration.nextElement();
                set.add(tmp);
            }
        } catch (IOException e) {
            String failureMsg = StringUtils.concatPlain("Failed to get url list for resource [" , resourceName , "]");
            statusRegistry.add(new StatusEntry(
                    0,
                    ((LogContext)target),
                    failureMsg,
                    e));
            set = null;
        }
        // The HashSet collapses identical URLs, so a location reported twice counts once.
        if (set != null && set.size() > 1) {
            String duplicateMsg = StringUtils.concatPlain("Resource [" , resourceName , "] occurs multiple times on the classpath.");
            statusRegistry.add(new StatusEntry(2,
                    duplicateMsg,
                    ((LogContext)target)));
            for (URL u : set) {
                String locationMsg = TextUtils2.concatTwo("Resource [" , resourceName , "] occurs at [").append(u.toString()).append("]").toString();
                statusRegistry.add(new StatusEntry(2,
                        locationMsg,
                        ((LogContext)target)));
            }
        }
    }

    /**
     * Both branches return the insets unchanged after recording them.
     */
    @Override
    public final InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
        switch (state){
            case 22:
                AppBarLayout appBarLayout = (AppBarLayout)target;
                WeakHashMap weakHashMap = ViewCompatState.viewMap;
                InsetsCompat appliedInsets = null;
                if (ViewInsetsHelper.getFitsSystemWindows(appBarLayout)) {
                    appliedInsets = insets;
                }
                // Only a change triggers redraw and relayout, so repeated identical insets cost
                // nothing; insets are kept only when the bar fits system windows, otherwise null
                // is stored.
                if (!ObjectUtils.equals(appBarLayout.Y00CwNqe3buqnf0ZQGC9OFbH0, appliedInsets)) {
                    appBarLayout.Y00CwNqe3buqnf0ZQGC9OFbH0 = appliedInsets;
                    appBarLayout.setWillNotDraw(!(appBarLayout.hgZHleN7aW67 != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }
                return insets;
            // The left, top and right insets are copied before applyInsets so the view sees all
            // three values together.
            default:
                ((InsetsAwareView)target).leftInset = insets.getLeftInset();
                ((InsetsAwareView)target).topInset = insets.getTopInset();
                ((InsetsAwareView)target).rightInset = insets.getRightInset();
                ((InsetsAwareView)target).applyInsets();
                return insets;
        }
    }

    public Router3(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(materialButtonToggleGroup, 23);
    }

    public final void failWithException(Exception exc) {
        PendingTask task = (PendingTask)target;
        synchronized (task.lock) {
            // The first completion wins: once level is set, later calls return quietly, and this
            // holds for completeWith too.
            if (task.level) return;
            task.level = true;
            task.message = exc;
        }
        ((ListenerQueue) task.childIterator).flush(task);
    }

    /**
     * Listeners are flushed after the lock is released, so their code never runs while the lock is
     * held.
     */
    public final void completeWith(Object tResult) {
        PendingTask task = (PendingTask)target;
        synchronized (task.lock) {
            if (task.level) return;
            task.level = true;
            task.cause = tResult;
        }
        ((ListenerQueue) task.childIterator).flush(task);
    }

    public final void failWithValue(TaskFailure failure) {
        PendingTask task = (PendingTask)target;
        synchronized (task.lock) {
            // Unlike the other two completion methods, a second completion here throws instead of
            // returning.
            if (!(!task.level)) {
                throw new IllegalStateException("Task is already complete");
            }
            task.level = true;
            task.message = failure;
        }
        ((ListenerQueue) task.childIterator).flush(task);
    }

    /**
     * Ignores its input and returns an already-completed task holding TRUE.
     */
    @Override
    public final com.google.android.gms.tasks.Task then(Object obj) {
        Void v = (Void)obj;
        return Tasks.forResult(Boolean.TRUE);
    }

    /**
     * Reads the provider package's signatures, turns each into bytes, and asks the provider's
     * authority for the emoji font; an unknown package raises NameNotFoundException.
     */
    public final EmojiFontRequest generateFontRequest(ProviderInfo info, PackageManager manager)
            throws PackageManager.NameNotFoundException {
        String authority = info.authority;
        String packageName = info.packageName;
        Signature[] signatures = ((SignatureReader)target).getSignatures(manager, packageName);
        ArrayList list = new ArrayList<>();
        for (Signature signature : signatures) {
            list.add(signature.toByteArray());
        }
        // All signatures form one certificate set, wrapped in a single-element list.
        List certificates = Collections.singletonList(list);
        return new EmojiFontRequest(certificates, authority, packageName, "emojicompat-emoji-font");
    }

    public Router3(Object obj, int i) {
        state = i;
        target = obj;
    }

    /**
     * State 21 renders the element as a tag with its id, and a null element gives an empty string.
     */
    @Override
    public final String toString() {
        switch (state){
            case 21:
                TaggedElement element = (TaggedElement)target;
                return element != null ? String.format("<%s id=\"%s\">", element.getTagName(), ((TaggedElement)target).id) : "";
            default:
                return super.toString();
        }

    }

    /**
     * The implementation is chosen by platform level: 28 and above get Api28Impl, anything lower
     * gets LegacyImpl.
     */
    public Router3() {
        state = 6;
        if (Build.VERSION.SDK_INT >= 28) {
            target = new Api28Impl();
        } else {
            target = new LegacyImpl();
        }
    }

    /**
     * Rejects a null view at once rather than on first use.
     */
    public Router3(TextView view) {
        state = 7;
        if (view == null) {
            throw new NullPointerException("textView cannot be null");
        }
        target = new TextViewWrapper(view);
    }

    /**
     * Levels 30 and up, 26 to 29, and below 26 each get their own controller class.
     */
    public Router3(Window window) {
        state = 4;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) {
            target = new WindowControllerApi30(window);
        } else if (sdk >= 26) {
            target = new WindowControllerApi26(window);
        } else {
            target = new WindowControllerBase(window);
        }
    }

    /**
     * Limits the big-endian view to limit bytes, so readShortAt never reads past it: 10 bytes with
     * a limit of 6 leave 6 readable.
     */
    public Router3(int limit, byte[] bytes) {
        state = 20;
        target = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)).limit(limit);
    }

    /**
     * Copies the stream into the file through a pooled buffer and returns true only if every byte
     * was written and the file closed without error.
     */
    @Override
    public final boolean filterFile(Object obj, File file, Options options) {
        InputStream ps = (InputStream)obj;
        ArrayBufferPool pool = (ArrayBufferPool)target;
        // Borrows a 64 KiB buffer that the finally block always returns to the pool.
        byte[] buffer = (byte[]) pool.get(65536, byte[].class);
        boolean success = false;
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            while (true) {
                int read = ps.read(buffer);
                if (read == -1) {
                    break;
                }
                out.write(buffer, 0, read);
            }
            // Closing inside try lets a failed close count as failure; the close in finally covers
            // exits through an exception.
            out.close();
            success = true;
        } catch (IOException e) {
            Log.isLoggable("StreamEncoder", 3);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
            // The buffer goes back to the pool even after a failure, and the stream is not closed
            // here.
            pool.put(buffer);
        }
        return success;
    }

    /**
     * Resets the stream in finally so the next reader starts again from the stream's mark, even
     * when parsing throws.
     */
    @Override
    public final ImageHeaderParser$ImageType getImageType(HeaderParser parser) throws IOException {
        try {
            return parser.getType((InputStream)target);
        } finally {
            ((InputStream)target).reset();
        }
    }

    /**
     * Absolute read with no position change; with 6 bytes remaining, position 4 reads bytes 4 and
     * 5, and position 5 returns -1.
     */
    public final short readShortAt(int position) {
        return ((ByteBuffer)target).remaining() - position >= 2 ? ((ByteBuffer)target).getShort(position) : (short) -1;
    }

    /**
     * Platform level 31 and above gets the newer builder; lower levels get the legacy one.
     */
    public Router3(ClipData clipData, int i) {
        state = 3;
        if (Build.VERSION.SDK_INT >= 31) {
            target = new ContentInfoBuilderApi31(clipData, i);
        } else {
            target = new ContentInfoBuilderLegacy(clipData, i);
        }
    }

    /**
     * Considers only records from since onward and stops at the first match.
     */
    public final boolean hasXmlParsingError(long since) {
        ArrayList recent = filterByTimestamp(since, ((StatusRegistry) target).getChildren());
        Pattern pattern = Pattern.compile("XML_PARSING");
        for (LogNode node : (ArrayList<LogNode>) recent) {
            LogRecord record = (LogRecord) node;
            // A record matches only at level 2 with a message that starts with "XML_PARSING":
            // "XML_PARSING: bad tag" matches and "Error XML_PARSING" does not.
            if (2 == record.level && pattern.matcher(record.message).lookingAt()) {
                return true;
            }
        }
        return false;
    }

    /**
     * When no registry is set, the entry is built but dropped.
     */
    public final void logWithThrowable(Object origin, String message, Throwable throwable) {
        StatusEntry entry = new StatusEntry(0, origin, message, throwable);
        StatusRegistry statusRegistry = (StatusRegistry)target;
        if (statusRegistry != null) {
            statusRegistry.add(entry);
        }
    }
}
