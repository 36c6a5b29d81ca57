/*
 * Builds a ThumbnailDownloadService around the OkHttpClient that its provider supplies, through
 * DataModule.provideThumbnailDownloadService. ThumbnailRepositoryFactory takes this service as its
 * first dependency.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.source.thumbnail.service.ThumbnailDownloadService;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideThumbnailDownloadServiceFactory implements Factory<ThumbnailDownloadService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public DataModule_ProvideThumbnailDownloadServiceFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ThumbnailDownloadService get() {
    // The client is resolved on every get, and the factory keeps no service between calls.
    return provideThumbnailDownloadService(okHttpClientProvider.get());
  }

  public static DataModule_ProvideThumbnailDownloadServiceFactory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new DataModule_ProvideThumbnailDownloadServiceFactory(okHttpClientProvider);
  }

  public static ThumbnailDownloadService provideThumbnailDownloadService(OkHttpClient okHttpClient) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideThumbnailDownloadService(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
