/*
 * Loads the news feed either from the network or from the "news_list" file, and shows it in the
 * attached NewsFragment. Every load ends as an OfflineNewsEvent: network results arrive as a
 * NewsEvent on a background thread, are saved to or removed from the file, and are then re-posted.
 * That event is handled on the main thread, which draws the highlight, the list and the vouchers.
 * The presenter also checks for unread notifications to choose the toolbar menu, and remembers
 * which highlights were already shown in the "highlight_sp" preferences.
 */
package app.menu.news;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import app.dao.NewsDAO;
import app.dao.NewsLoadTask;
import app.dao.NotificationsDAO;
import app.dao.SessionDAO;
import app.network.callback.BasePresenter;
import app.social.facebook.AppUtils;
import app.social.facebook.FileStorage;

import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.event.NewsEvent;
import pt.mcdonalds.android.dao.event.OfflineNewsEvent;
import pt.mcdonalds.android.dao.event.UnreadNotificationsEvent;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.UnreadNotificationResponse;
import pt.mcdonalds.android.dao.model.UserVouchersInfoModel;
import pt.mcdonalds.android.dao.model.news.NewsContentModel;
import pt.mcdonalds.android.dao.model.news.NewsModel;

import retrofit2.Call;

public class NewsPresenter extends BasePresenter<NewsListener> {
  /**
   * Holds the weak context used by the other methods, the lastModified value that chooses the kind
   * of network load, and clearCache for empty results.
   */
  public NewsDAO newsCache;
  public NotificationsDAO notificationsRepository;
  /**
   * Stays false until the first successful, non-empty OfflineNewsEvent. After that, later events
   * only refresh the vouchers and leave the list as it is.
   */
  public boolean newsLoaded = false;

  public NewsPresenter(Context context) {
    super(context);
    newsCache = new NewsDAO(context);
    notificationsRepository = new NotificationsDAO(context);
  }

  /**
   * Returns true only the first time an id is seen. For example, id 42 returns true and stores
   * "42" as true; a second call for 42 then returns false. If the weak context has been cleared,
   * nothing is read or stored, and the method returns true.
   */
  public boolean markHighlightShown(int id) {
    String key = String.valueOf(id);
    Context context = newsCache.contextRef.get();
    boolean present = false;
    if (context != null) {
      present = context.getSharedPreferences("highlight_sp", Context.MODE_PRIVATE)
          .getBoolean(key, false);
    }
    if (present) return false;

    context = newsCache.contextRef.get();
    if (context != null) {
      context.getSharedPreferences("highlight_sp", Context.MODE_PRIVATE)
          .edit().putBoolean(key, true).apply();
    }
    return true;
  }

  public void loadNews(boolean fromNetwork) {
    if (fromNetwork) {
      String accessToken = SessionDAO.getAccessToken(newsCache.contextRef.get());
      // A non-empty lastModified is passed along with the token to the cache's own loader. Without
      // one, a NewsLoadTask is run on AsyncTask's shared serial executor.
      if (!TextUtils.isEmpty(newsCache.lastModified)) {
        newsCache.loadNews(newsCache.lastModified, accessToken);
      } else {
        AsyncTask.execute(new NewsLoadTask(newsCache));
      }
    } else {
      Context context = getContext();
      if (context != null) {
        NewsModel cachedNews = (NewsModel) FileStorage.loadObject(context, "news_list");
        // A missing or empty stored list also clears the in-memory cache. The event is posted
        // anyway, even when cachedNews is null, so the main-thread handler can stop the view.
        if (cachedNews == null
            || cachedNews.getItems() == null
            || cachedNews.getItems().isEmpty()) {
          newsCache.clearCache();
        }
        EventBus.getDefault().post(new OfflineNewsEvent(cachedNews));
      }
    }
  }

  /*
   * Subscription methods.
   */

  @Subscribe(threadMode = ThreadMode.ASYNC)
  public void onEvent(NewsEvent event) {
    // Failures go through the same OfflineNewsEvent path, so handleError runs on the main thread.
    if (!event.isSuccess()) {
      EventBus.getDefault().post(new OfflineNewsEvent(event.getError()));
      return;
    }
    Context context = getContext();
    if (context == null) {
      return;
    }
    // A cached response carries no new model, so the stored file is read again through the offline
    // path.
    if (event.isCached()) {
      loadNews(false);
    } else {
      NewsModel newsModel = event.getNewsModel();
      // Deletes the file on an empty result, so a later offline load cannot show stale news.
      if (newsModel == null || newsModel.getItems() == null || newsModel.getItems().isEmpty()) {
        FileStorage.deleteObject(context, "news_list");
        newsCache.clearCache();
      } else {
        FileStorage.saveObject(context, "news_list", newsModel);
      }
      EventBus.getDefault().post(new OfflineNewsEvent(newsModel));
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(OfflineNewsEvent event) {
    if (!event.isSuccess()) {
      handleError(event.getError());
      return;
    }
    NewsModel newsModel = event.getNewsModel();
    if (newsModel == null || newsModel.getItems() == null || newsModel.getItems().isEmpty()) {
      view.stop();
      return;
    }
    // Featured news.
    if (newsModel.getHighlight() != null) {
      NewsContentModel highlight = newsModel.getHighlight();
      ((NewsFragment) view).showFeaturedNews(highlight);
    } else {
      // With no highlight, the previous selection is cleared and the header is hidden.
      NewsFragment fragment = (NewsFragment) view;
      fragment.selectedNews = null;
      fragment.binding.headerLayout.setVisibility(View.GONE);
    }
    // News list.
    if (newsLoaded) {
      UserVouchersInfoModel vouchers = event.getNewsModel().getVouchers();
      NewsFragment fragment = (NewsFragment) view;
      fragment.vouchersInfo = vouchers;
      fragment.updateVouchers(vouchers);
    } else {
      newsLoaded = true;
      List<NewsContentModel> items = event.getNewsModel().getItems();
      UserVouchersInfoModel vouchers = event.getNewsModel().getVouchers();
      NewsFragment fragment = (NewsFragment) view;
      // newsLoaded is set before this check, so an event that arrives while the binding is null
      // still counts as the first load.
      if (fragment.binding != null) {
        fragment.newsList = items;
        fragment.vouchersInfo = vouchers;
        fragment.showNewsList(fragment.newsList, true);
        fragment.updateVouchers(fragment.vouchersInfo);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(UnreadNotificationsEvent event) {
    if (!event.isSuccess()) return;
    boolean unreadNotificationAvailable = event.isUnreadNotificationAvailable();
    NewsFragment fragment = (NewsFragment) view;
    // The unread menu is kept once it has been shown.
    if (!fragment.unreadMenuShown) {
      if (unreadNotificationAvailable) {
        fragment.unreadMenuShown = true;
        fragment.setupToolbarMenu(R.menu.news_unread);
      } else {
        fragment.setupToolbarMenu(R.menu.news);
      }
    }
  }

  public void checkUnreadNotifications() {
    String accessToken = SessionDAO.getAccessToken(getContext());
    NotificationsDAO repository = notificationsRepository;
    // Does nothing once the repository's context has been released. The stored last-read timestamp
    // is sent as a "yyyy-MM-dd HH:mm:ss" string, and the reply goes to the repository's callback.
    if (repository.contextRef.get() != null) {
      String lastReadDate = AppUtils.formatDate(new java.util.Date(
          repository.getLastReadTimestamp(repository.contextRef.get())), "yyyy-MM-dd HH:mm:ss");
      Call<BaseResponse<UnreadNotificationResponse>> call =
          repository.getApi().unreadNotificationsAvailable(accessToken, lastReadDate);
      if (call != null) {
        call.enqueue(repository.unreadNotificationsCallback);
      }
    }
  }

  public void refresh() {
    loadNews(true);
  }

  public void reload() {
    ((NewsFragment) view).openVouchers();
  }
}
