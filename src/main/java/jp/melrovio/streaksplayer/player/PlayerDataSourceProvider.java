/*
 * Builds network data source factories for content and ad playback, reading the user agent plus
 * the timeouts and redirect flag from the adapter's PlaybackParams each time one is built.
 * buildDefaultDataSourceFactory wraps the HTTP factory and adds an optional cache key.
 * createAdMediaSourceFactory returns a factory that chooses a per-format source factory for each
 * media item.
 */
package jp.melrovio.streaksplayer.player;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.exoplayer2.drm.f;
import com.google.android.exoplayer2.source.hls.l;
import com.google.android.exoplayer2.source.r;
import com.google.android.exoplayer2.source.smoothstreaming.d;
import com.google.android.exoplayer2.source.w;
import com.google.android.exoplayer2.upstream.StreaksHttpDataSource;
import com.google.android.exoplayer2.upstream.m;
import com.google.android.exoplayer2.upstream.n;
import com.google.android.exoplayer2.upstream.q;
import com.google.android.exoplayer2.util.a_2;
import com.google.android.exoplayer2.util.j0;
import com.google.android.exoplayer2.v;

/**
 * 플레이어와 광고 재생에 사용하는 데이터 소스를 생성합니다.
 * {@link #buildDefaultDataSourceFactory(boolean,  String)}
 * {@link #createAdMediaSourceFactory()}
 */
public class PlayerDataSourceProvider {
    /** 재생 매개변수를 제공하는 인터페이스 */
    public interface PlaybackParamAdapter {
        /**
         * Called every time an HTTP factory is built, so changed params take effect on the next
         * build; a null result fails at the first field read.
         */
        PlaybackParams getPlaybackParams();
    }

    private final String userAgent;
    private final Context context;
    private final PlaybackParamAdapter paramAdapter;

    public PlayerDataSourceProvider(String userAgent, Context context, PlaybackParamAdapter paramAdapter) {
        this.userAgent = userAgent;
        this.context = context;
        this.paramAdapter = paramAdapter;
    }

    /**
     * 동영상 DataSource을 만듭니다.
     *
     * @param useCache true 이고 cacheKey 가 비어 있지 않으면 키를 설정
     * @param cacheKey 데이터 소스 팩토리에 설정할 키
     *
     * @return 동영상 데이터소스 생산공장
     */
    public m.a_2 buildDefaultDataSourceFactory(boolean useCache, String cacheKey) {
        // A fresh HTTP factory is built on each call; the cache key is applied only when useCache
        // is true and cacheKey is neither null nor empty.
        m.a_2 dataSourceFactory =
                new m.a_2(context, buildHttpDataSourceFactory());

        if (useCache && !TextUtils.isEmpty(cacheKey)) {
            dataSourceFactory.a(cacheKey);
        }

        return dataSourceFactory;
    }

    /**
     * 재생 매개변수를 반영한 HTTP 데이터 소스 팩토리 생성.
     *
     * @return 네트워크 통신에 사용되는 DataSourceFactory
     */
    public n.b buildDefaultHttpDataSourceFactory() {
        // Params are read here, at build time, not stored in the provider.
        PlaybackParams params = paramAdapter.getPlaybackParams();

        return new n.b()
                .a(userAgent)
                .a(params.connectTimeoutMs)
                .b(params.readTimeoutMs)
                .a(params.allowCrossProtocolRedirects);
    }

    /**
     * HTTP DataSource.Factory 작성
     *
     * @return 통신에 사용되는 데이터 소스 제작 공장
     */
    public StreaksHttpDataSource.a_2 buildHttpDataSourceFactory() {
        // Returns the default HTTP factory, so content and ad sources share one configuration
        // path.
        return buildDefaultHttpDataSourceFactory();
    }

    /**
     * 광고 재생용 MediaSource 팩토리 제작
     */
    public r.a_2 createAdMediaSourceFactory() {
        // Stateful: a DRM provider or load-error policy set on this object is applied to every
        // per-format factory it creates afterwards.
        return new r.a_2() {
            private f drmSessionManagerProvider;
            private q loadErrorHandlingPolicy;

            @Override
            public r createMediaSource(v mediaItem) {
                // mediaItem.b must be present; j0.a derives the type code from its two fields.
                a_2.a(mediaItem.b);
                v.h localConfiguration = mediaItem.b;
                int type = j0.a(localConfiguration.a, localConfiguration.b);


                r.a_2 factory;
                // Types 0, 1, 2 and 4 each get their own factory over a new HTTP factory; any
                // other type, such as 3, throws IllegalStateException.
                switch (type) {
                    case 0:
                        factory = new com.google.android.exoplayer2.source.dash.d.d_2(buildHttpDataSourceFactory());
                        break;
                    case 1:
                        factory = new d.b(buildHttpDataSourceFactory());
                        break;
                    case 2:
                        factory = new l.b(buildHttpDataSourceFactory());
                        break;
                    case 4:
                        factory = new w.b(buildHttpDataSourceFactory());
                        break;
                    default:
                        throw new IllegalStateException("\u30b5\u30dd\u30fc\u30c8\u5bfe\u8c61\u5916 type: " + type);
                }

                if (drmSessionManagerProvider != null) {
                    factory.setDrmSessionManagerProvider(drmSessionManagerProvider);
                }
                if (loadErrorHandlingPolicy != null) {
                    factory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
                }

                return factory.createMediaSource(mediaItem);
            }

            @Override
            public r.a_2 setDrmSessionManagerProvider(f
                    drmSessionManagerProvider) {
                this.drmSessionManagerProvider = drmSessionManagerProvider;
                return this;
            }

            @Override
            public r.a_2 setLoadErrorHandlingPolicy(q loadErrorHandlingPolicy) {
                this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
                return this;
            }

            @Override
            public int[] getSupportedTypes() {
                // Type 1 can be built by createMediaSource but is not listed here, so it never
                // becomes a rendering MIME type; mimeTypesFor would ignore it anyway.
                return new int[]{0, 2, 4};
            }

        };
    }
}
