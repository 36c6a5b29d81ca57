/*
 * Binds the official site and social link rows of an episode detail screen and runs the share
 * flow. bind calls bindWebLink for each link and counts the rows shown to set dividers and a
 * spacer. A share click asks playbackPosCallback for the position: without a positive one it
 * shares at once, otherwise showDialog offers to add that position to the URL. shareToSns builds
 * one chooser limited to three apps, with text shaped per app. The callbacks and the last dialog
 * are shared object state, so setCallback should run before a share click.
 */
package jp.co.syvovio.movieplayer.feature.detail.adapter

import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Parcelable
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.databinding.ItemDetailCommonSnsBinding
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.util.ExternalWebSite
import jp.co.syvovio.movieplayer.util.MyLocale
import timber.log.Timber

/**
 * 「SNS」コンポーネントへのバインダ処理
 */
object SnsBinder {
    /**
     * Limits used by ellipsizeTwitterText: the whole post must fit in 140 characters, and the URL
     * is counted as 23 characters whatever its real length.
     */
    private const val TWITTER_MAX_LENGTH = 140
    private const val TWITTER_URL_LENGTH = 23

    /** シェアリンク有効不可チェック用コールバック */
    var playbackPosCallback:(() -> Long?)? = null

    /** シェアダイアログフラグコールバック */
    var dialogVisibleCallback:((Boolean) -> Unit)? = null

    /**
     * The most recently created share dialog, kept so the close button and onConfigurationChanged
     * can reach it; each showDialog call replaces it without dismissing the old one.
     */
    var dialog: AlertDialog? = null

    /**
     * SNSリンクのバインド処理
     *
     * @param context コンテキスト
     * @param layout レイアウト
     * @param clickable クリック領域
     * @param link リンクURL
     */
    private fun bindWebLink(context: Context, layout: View, clickable: View, link: String?): Boolean {
        Timber.d("[bindWebLink] url:$link")
        var result = false
        if (link.isNullOrBlank()) {
            layout.visibility = View.GONE
            clickable.setOnClickListener(null)
        } else {
            result = true
            layout.visibility = View.VISIBLE
            clickable.setOnClickListener { ExternalWebSite.openWebsiteUri(context, uri = Uri.parse(link)) }
        }
        return result
    }

    /**
    シェアリンクのバインド処理
     *
     * @param context コンテキスト
     * @param layout レイアウト
     * @param clickable クリック領域
     * @param title シェアテキスト
     * @param url シェアURL
     */
    fun bindShareLink(context: Context, layout: View, clickable: View, title: String?, url: String?): Boolean {
        Timber.d("[bindShareLink] $title $url")
        var result = false
        // Both the text and the URL are required; if either is null or blank, the row is hidden,
        // the listener is cleared and false is returned.
        if (title.isNullOrBlank() || url.isNullOrBlank()) {
            layout.visibility = View.GONE
            clickable.setOnClickListener(null)
        } else {
            result = true
            layout.visibility = View.VISIBLE
            clickable.setOnClickListener {
                // The position is read when the user taps, not at bind time, so it reflects
                // current playback; a missing callback or a null result counts as 0.
                val playbackPos = playbackPosCallback?.invoke() ?: 0L
                if (playbackPos <= 0) {
                    // 再生位置が取れない(再生開始されていない)時はダイアログなしでシェア
                    shareToSns(context, title, url)
                } else {
                    // ダイアログ表示
                    showDialog(context, title, url, playbackPos)
                }
            }
        }
        return result
    }

    /**
     * シェアダイアログの表示
     *
     * @param context
     * @param title 共有テキスト
     * @param url 共有URL
     * @param currentMsTime 現在の再生時間(Miri sec)
     */
    fun showDialog(
        context: Context,
        title: String,
        url: String,
        currentMsTime: Long
    ) {
        Timber.d("[showDialog]")
        // ダイアログ
        var isChecked = false
        var shareButtonClicked = false
        val layoutId = R.layout.checkbox_sns_daialog
        // Inflated without a parent because the AlertDialog hosts the view through setView.
        val dialogLayout = LayoutInflater.from(context).inflate(layoutId, null)
        // シーンチェックボックス
        dialogLayout.findViewById<View>(R.id.dialog_checkBox)?.also {
            (it as CheckBox).setOnCheckedChangeListener { _, checked ->
                isChecked = checked
            }
        }
        // ダイアログを閉じる
        dialogLayout.findViewById<ImageView>(R.id.close_button)?.also {
            it.setOnClickListener {
                // Closing through this button runs the dismiss listener, which reports false
                // unless a share already happened.
                dialog?.dismiss()
            }
        }
        // 再生位置表示
        val positionSec = Math.floor((currentMsTime / 1000).toDouble()).toLong()
        dialogLayout.findViewById<TextView>(R.id.dialog_playback_pos)?.also {
            it.text = DateUtils.formatElapsedTime(positionSec)
        }
        // 再生ボタン
        dialogLayout.findViewById<View>(R.id.play_button)?.also {
            it.setOnClickListener {
                // シェア
                val shareText = title
                var shareUrl = url
                if (isChecked) {
                    // With the box checked, the whole seconds are appended as written, e.g. a
                    // 125-second position turns url into url?p=125.
                    shareUrl = "$shareUrl?p=$positionSec"
                }
                shareToSns(context, shareText, shareUrl)
                // Marks that a share happened so that the later dismissal does not report false;
                // the dialog itself stays open here.
                shareButtonClicked = true
            }
        }
        // Cancelable, so the back key also dismisses the dialog and runs the listener below.
        val builder = AlertDialog.Builder(context, R.style.SceneShareDialogStyle)
            .setView(dialogLayout)
            .setOnDismissListener {
                // Only a dismissal without sharing sends false, so after a share the caller is
                // left with the earlier true.
                if (!shareButtonClicked) {
                    dialogVisibleCallback?.invoke(false)
                }
            }
            .setCancelable(true)
        dialog = builder.create()
        dialog?.show()
        // true is reported after show for every dialog opened, even if an earlier one is still
        // referenced.
        dialogVisibleCallback?.invoke(true)
    }

    /**
     * 端末の向き変更通知
     *
     * @param newConfig 現在のコンフィグレーション
     */
    fun onConfigurationChanged(newConfig: Configuration) {
        // Only the last created dialog is resized, to 90 percent of the current display width,
        // e.g. 1080 px gives 972 px; nothing happens if no dialog was ever made.
        dialog?.also { alertDialog ->
            val displayRect = alertDialog.context.resources.displayMetrics
            val dialogWidth = (displayRect.widthPixels * 0.9).toInt()
            Timber.d("[onConfigurationChanged] update dialogWidth:$dialogWidth")
            val layoutParams = WindowManager.LayoutParams()
            // Starting from a copy of the window's current attributes keeps its other settings and
            // changes only the width.
            layoutParams.copyFrom(alertDialog.window?.attributes)
            layoutParams.width = dialogWidth
            alertDialog.window?.attributes = layoutParams
        }
    }

    /**
     * @param context コンテキスト
     * @param binding ViewBinding
     * @param item Binding対象
     */
    fun bind(context: Context, binding: ItemDetailCommonSnsBinding, item: EpisodeData) {
        Timber.d("[bind]")
        // Ends as the number of link rows shown, from 0 to 4.
        var dividerCount = 0
        // 公式サイト(省略ナシ)
        val officialLink = item.officialLink
        dividerCount = if (bindWebLink(
                context, binding.layoutOfficialSite,
                binding.layoutClickableOfficialSite, officialLink)) { dividerCount + 1} else dividerCount
        // At this point dividerCount is 0 or 1, so divider2 follows only the official site row.
        binding.divider2.visibility = if (dividerCount != 0) View.VISIBLE else View.GONE
        // Twitter公式
        val twitterLink = item.officialSnsTwitter
        val twitterBound = bindWebLink(
                context, binding.layoutOfficialTwitter,
                binding.layoutClickableOfficialTwitter, twitterLink)
        dividerCount = if (twitterBound) { dividerCount + 1} else dividerCount
        // Each social row's divider follows only that row's own result, not the running count.
        binding.divider3.visibility = if (twitterBound) View.VISIBLE else View.GONE
        // Instagram
        val instagramLink = item.officialSnsInstagram
        val instagramBound = bindWebLink(
                context, binding.layoutOfficialInstagram,
                binding.layoutClickableOfficialInstagram, instagramLink)
        dividerCount = if (instagramBound) { dividerCount + 1} else dividerCount
        binding.divider4.visibility = if (instagramBound) View.VISIBLE else View.GONE
        // TikTok
        val tiktokLink = item.officialSnsTikTok
        val tiktokBound = bindWebLink(
                context, binding.layoutOfficialTiktok,
                binding.layoutClickableOfficialTiktok, tiktokLink)
        // After this step dividerCount holds the total shown; the spacer below appears only when
        // exactly one row is shown, and divider1 whenever at least one is.
        dividerCount = if (tiktokBound) { dividerCount + 1} else dividerCount
        binding.divider5.visibility = if (tiktokBound) View.VISIBLE else View.GONE
        // spaceの出力
        binding.space.visibility = if (dividerCount == 1) View.VISIBLE else View.GONE
        // 1つでも有効ならDivider出力
        binding.divider1.visibility = if (dividerCount != 0) View.VISIBLE else View.GONE
    }

    /**
     *  コールバック設定
     *
     * @param posCallback 再生位置
     * @param visibleCallback ダイアログ状態
     */
    fun setCallback(posCallback:() -> Long?, visibleCallback:(Boolean) -> Unit) {
        Timber.d("[setCallback]")
        // Overwrites any earlier callbacks, so the latest caller gets the positions and dialog
        // events for every share click, because clicks read these fields at click time.
        playbackPosCallback = posCallback
        dialogVisibleCallback = visibleCallback
    }

    /**
     * SNSへのシェア処理
     *
     * @param activityContext Activityコンテキスト
     * @param message 共有テキスト
     * @param contentUrl 共有コンテンツURL
     */
    private fun shareToSns(activityContext: Context, message: String, contentUrl: String) {
        Timber.d("[shareToSns]contentUrl: $contentUrl")
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
        }
        val noAppMessage = activityContext.getString(R.string.detail_sns_share_no_app_message)
        val packageManager = activityContext.packageManager
        // Every activity that accepts a plain text ACTION_SEND; an empty result shows a toast
        // instead of a chooser.
        val resolveInfoList =
            packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        if (resolveInfoList.isEmpty()) {
            Toast.makeText(activityContext.applicationContext, noAppMessage, Toast.LENGTH_LONG).show()
        } else {
            val intentList = ArrayList<Intent>()
            for (resolveInfo in resolveInfoList) {
                // Each candidate gets its own clone, so the per-app text and class name do not
                // leak between targets.
                val targetIntent = intent.clone() as Intent
                val targetPackageName = resolveInfo.activityInfo.packageName
                val allText = "$message $contentUrl"
                // Only three packages are kept: the Twitter app gets trimmed text, LINE gets
                // message and URL joined by one space, Facebook gets only the URL, and return@also
                // skips every other app.
                targetPackageName?.also { packageName ->
                    when (packageName) {
                        "com.twitter.android" -> {
                            // Twitter は140文字と23文字(URL)の制限
                            val s = ellipsizeTwitterText(activityContext, message, contentUrl)
                            targetIntent.putExtra(Intent.EXTRA_TEXT, s)
                        }
                        "jp.naver.line.android" -> {
                            // LINE
                            targetIntent.putExtra(Intent.EXTRA_TEXT,
                                String.format(MyLocale.getCurrent(activityContext), "%s", allText))
                        }
                        "com.facebook.katana" -> {
                            // FB は、URLのみ
                            targetIntent.putExtra(Intent.EXTRA_TEXT, contentUrl)
                        }
                        else -> {
                            // 対象外のアプリは候補に含めない
                            return@also
                        }
                    }
                    // Pinning the exact activity and wrapping it in a LabeledIntent makes each
                    // entry show that app's own label and icon in the chooser.
                    targetIntent.setClassName(targetPackageName, resolveInfo.activityInfo.name)
                    val labeledIntent = LabeledIntent(
                        targetIntent, targetPackageName, resolveInfo.loadLabel(packageManager), resolveInfo.icon)
                    intentList.add(labeledIntent)
                }
            }
            // Apps may accept the intent while none of the three remains, which also ends in the
            // no-app toast.
            if (intentList.isEmpty()) {
                Toast.makeText(activityContext.applicationContext, noAppMessage, Toast.LENGTH_LONG).show()
            } else {
                // chooser create
                val chooserTitle = activityContext.getString(R.string.detail_intent_chooser_share)
                // createChooser takes one base intent, so the first is removed and the rest go
                // into EXTRA_INITIAL_INTENTS; with a single app that extra is an empty array.
                val chooserIntent: Intent = Intent.createChooser(intentList.removeAt(0), chooserTitle)
                // create 2nd Intent
                chooserIntent.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray<Parcelable>())
                activityContext.startActivity(chooserIntent)
            }
        }
    }

    /**
     * Twitterの制限文字に合わせて140文字以内にトリミングして出力する
     *
     * @param activityContext Context
     * @param message テキスト
     * @param url テキスト
     * @return トリミング済み文字列
     */
    private fun ellipsizeTwitterText(activityContext: Context, message: String, url: String): String {
        Timber.d("[ellipsizeTwitterText]")
        // 文字列のトリミング
        var start = 0
        // start skips leading characters with code 32 or below, then end steps back over trailing
        // ones and stops at the first other character; an empty or all-space message yields an
        // empty string.
        var end = message.length - 1
        var nonOnlySpaceFlag = false
        while (start <= end) {
            val checkIndex = if (!nonOnlySpaceFlag) start else end
            val isOnlySpace = message[checkIndex].toInt() <= 32
            if (!nonOnlySpaceFlag) {
                if(!isOnlySpace)  {
                    nonOnlySpaceFlag = true
                } else {
                    start++
                }
            } else if (isOnlySpace) {
                end--
            } else {
                break
            }
        }
        var existText = message.subSequence(start, end + 1).toString()
        // URL(23文字として) + テキスト
        val totalCount = (TWITTER_URL_LENGTH + message.length)
        if (totalCount > TWITTER_MAX_LENGTH) {
            val end = totalCount - TWITTER_MAX_LENGTH
            existText = existText.substring(0, existText.length - (
                    end + 3) ) + "..."
            Timber.d("[ellipsizeTwitterText] TWITTER_MAX_LENGTH over. ellipsis str: $existText")
        }
        // The real URL follows the text after one space, whatever its actual length.
        return "$existText $url"
    }
}
