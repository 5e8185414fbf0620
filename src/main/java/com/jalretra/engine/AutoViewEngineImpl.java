/*
 * Builds Android views for a list of ViewData2 items by handing each item to a ViewCreator found
 * through ServiceLoader, looked up first by name and then by view-type code. Call init first: it
 * installs a global RxJava error handler and fills the creator registry, and createViewAsync
 * depends on that registry. createViewAsync wraps each matching item in a lazy Single and zips
 * them. It then sorts the results by order, lets the callback merge the views, and binds and
 * recycles each result. release frees every registered creator and discards the registry.
 */
package com.jalretra.engine;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.jalretra.bean.PooledRenderResult;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Comparator;
import java.util.Arrays;
import java.util.stream.Collectors;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.ServiceLoader;

public class AutoViewEngineImpl {
    private static volatile AutoViewEngineImpl instance;
    /**
     * Creator registry. The outer key is the creator name that ViewData2.getUniQueName must equal,
     * and the inner key is its ViewTypeEnu code. loadServices fills it and release empties it.
     */
    Map<String, Map<Integer, ViewCreator>> creatorMap = new HashMap<>(8);
    final static String TAG = "AutoViewEngineImpl";

    private AutoViewEngineImpl() {
    }

    public static AutoViewEngineImpl getInstance() {
        if (instance == null) {
            synchronized (AutoViewEngineImpl.class) {
                instance = new AutoViewEngineImpl();
            }
        }
        return instance;
    }

    /**
     * Returns null for a null context, owner or list, or for an empty list. Otherwise it returns
     * one lazy Single per item that has a creator registered for both its name and its type code,
     * and silently drops the rest. For example, items A (Banner, registered) and B (unregistered
     * name) give a one-element list.
     */
    private List<Single<ViewResult>> creatSingles(Context context, LifecycleOwner owner, List<ViewData2> viewItems) {
        if (context == null || viewItems == null || viewItems.size() <= 0 || owner == null) return null;
        return viewItems.stream().filter(Objects::nonNull)
                .filter(viewData -> creatorMap.containsKey(viewData.getUniQueName()))
                .filter(viewData -> creatorMap.get(viewData.getUniQueName()) != null)
                .filter(viewData -> viewData.getItemViewType() != null)
                .filter(viewData -> creatorMap.get(viewData.getUniQueName()).get(viewData.getItemViewType().getCode()) != null)
                .map(viewData -> Single.create(new SingleOnSubscribe<ViewResult>() {
                    @Override
                    public void subscribe(@io.reactivex.annotations.NonNull SingleEmitter<ViewResult> emitter) throws Exception {
                        Log.e(TAG, "number:" + viewData);
                        ViewCreator creator = creatorMap.get(viewData.getUniQueName()).get(viewData.getItemViewType().getCode());
                        Log.e(TAG, "have data");
                        // Runs only on subscription. A null result or a thrown exception makes
                        // this Single fail, and that fails the whole zip in createViewAsync.
                        ViewResult viewResult = creator.createView(viewData, context, owner);
                        if (viewResult == null) {
                            emitter.onError(new Throwable("control error,des:null view"));
                        } else {
                            emitter.onSuccess(viewResult);
                        }
                    }
                }))
                .collect(Collectors.toList());
    }

    /**
     * The first creator found for a given name and type code is kept, and later ones with the same
     * pair are ignored, so provider iteration order decides duplicates.
     */
    private void loadServices() {
        for (ViewCreator creator : ServiceLoader.load(ViewCreator.class)) {
            if (!creatorMap.containsKey(creator.getName())) {
                Map<Integer, ViewCreator> creatorInnerMap = new HashMap<>(8);
                creatorInnerMap.put(creator.getViewType().getCode(), creator);
                creatorMap.put(creator.getName(), creatorInnerMap);
            } else {
                Map<Integer, ViewCreator> creatorInnerMap = creatorMap.get(creator.getName());
                if (creatorInnerMap != null && !creatorInnerMap.containsKey(creator.getViewType().getCode())) {
                    creatorInnerMap.put(creator.getViewType().getCode(), creator);
                }
            }
        }
    }

    /**
     * Sends errors that RxJava cannot deliver, such as ones arriving after disposal, to a log line
     * instead of the default handler, which rethrows them.
     */
    private void registerRxErrorHandler() {
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                Log.e(TAG, "Rxjava全局异常：" + e);
            }
        });
    }

    /**
     * Must run before createViewAsync. With an empty registry every item is filtered out and the
     * callback only receives ERROR.
     */
    public void init() {
        registerRxErrorHandler();
        loadServices();
    }

    /**
     * With no buildable items it reports ERROR at once and returns null without subscribing.
     * Otherwise the returned Disposable cancels the pending work.
     */
    public Disposable createViewAsync(Context context, LifecycleOwner owner, List<ViewData2> viewItems, CreateResultCallback autoCreateResult) {
        List<Single<ViewResult>> singles = creatSingles(context, owner, viewItems);
        if (singles == null || singles.isEmpty()) {
            if (autoCreateResult != null) {
                autoCreateResult.onStatusChanged(ICreateResultEnu.ERROR);
            }
            return null;
        }
        // Zip waits for every Single, so one failing creator sends the whole batch to the error
        // consumer and nothing is merged. Subscribing on the main thread makes the creators,
        // mergeViews and bindView all run there, one after another.
        return Single.zip(
                singles,
                new Function<Object[], View>() {
                    @Override
                    public View apply(@io.reactivex.annotations.NonNull Object[] results) throws Exception {
                        View view = null;
                        Log.e(TAG, "zip apply views：" + results.length);
                        if (results.length > 0 && autoCreateResult != null) {
                            // Both lists use the same filter and the same ascending order sort, so
                            // entry i of viewList is the view of entry i of list. With orders 3,
                            // 1, 2 the views are merged as 1, 2, 3.
                            List<View> viewList = Arrays.stream(results).filter(e -> e instanceof ViewResult)
                                    .map(e -> (ViewResult) e)
                                    .filter(e -> e.getView() != null)
                                    .sorted(Comparator.comparingInt(e -> e.getOrder()))
                                    .map(e -> e.getView())
                                    .collect(Collectors.toList());
                            List<ViewResult> list = Arrays.stream(results).filter(e -> e instanceof ViewResult)
                                    .map(e -> (ViewResult) e)
                                    .filter(e -> e.getView() != null)
                                    .sorted(Comparator.comparingInt(e -> e.getOrder()))
                                    .collect(Collectors.toList());
                            // Binding runs after merging, so each creator binds a view that
                            // already sits in the merged result. Each result is then cast to
                            // PooledRenderResult and recycled, so creators must return that type.
                            view = autoCreateResult.mergeViews(viewList);
                            // bind view
                            list.stream().forEach(viewResult -> {
                                viewResult.getCreator().bindView(context, viewResult.getView(), viewResult.getViewData());
                                ((PooledRenderResult) viewResult).recycle();
                            });
                        } else if (autoCreateResult != null) {
                            autoCreateResult.onStatusChanged(ICreateResultEnu.ERROR);
                        }
                        return view;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        try {
                            // SUCCESS is sent only with a non-null merged view. An exception from
                            // either callback is printed and reported as ERROR.
                            if (view != null && autoCreateResult != null) {
                                autoCreateResult.onViewCreated(view);
                                autoCreateResult.onStatusChanged(ICreateResultEnu.SUCCESS);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            autoCreateResult.onStatusChanged(ICreateResultEnu.ERROR);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (autoCreateResult != null) {
                            autoCreateResult.onStatusChanged(ICreateResultEnu.ERROR);
                        }
                        Log.e(TAG, "auto create view error:" + e);
                    }
                });
    }

    /**
     * Calls release on every registered creator, then empties and drops the registry.
     */
    public void release() {
        if (creatorMap != null) {
            creatorMap.entrySet().stream().forEach(entry -> {
                entry.getValue().entrySet().stream().forEach(integerViewCreatorEntry -> {
                    integerViewCreatorEntry.getValue().release();
                });
            });
            creatorMap.clear();
        }
        creatorMap = null;
    }
}
