/*
 * Renders a paged snap history in Compose. SnapsList walks the LazyPagingItems, draws a SnapItem
 * card for each loaded entry, and adds a loading or retry footer based on the paging load states.
 * Each card shows the snap's icon, a title from getSnapTitle, a date label from SnapItemDate, and
 * up to three lines of extracted LaTeX text. SnapItemDate turns the stored UTC creation time into
 * device-local time, then labels it TODAY, YESTERDAY or day-month, using the toDate extension with
 * the DateUtils checks.
 */
package ai.cynotro.app.feature.history.ui.history.view

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.card.DropShadowCard
import ai.cynotro.app.core.ui.latex.LatexContent
import ai.cynotro.app.core.ui.latex.LatexContentView
import ai.cynotro.app.core.utilities.utils.snapCreatedAtToUtcDateTime
import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

@Composable
fun SnapsList(
    items: LazyPagingItems<SnapItemUiModel>,
    onSnapClick: (SnapItemUiModel) -> Unit
) {
    // The list is capped at 800dp wide so cards do not stretch on large screens, and it still
    // fills the available height.
    LazyColumn(
        modifier = Modifier
            .widthIn(max = 800.dp)
            .fillMaxSize()
            .background(CynotroColors.neutral100)
    ) {
        // Reading items[index] is what lets the paging library load more data as the user scrolls
        // near the end of the list.
        items(items.itemCount) { index ->
            val model = items[index]

            // A null entry is a placeholder for data that has not loaded yet. It is skipped, so no
            // empty card is drawn.
            if (model != null) {
                SnapItem(
                    snap = model,
                    onSnapClick = { onSnapClick(model) }
                )
            }
        }

        when {
            // Show a loading item while more data is appended
            items.loadState.append is LoadState.Loading -> {
                // The when stops at its first match. While an append is loading, the retry footer
                // stays hidden even if the refresh has failed.
                item {
                    LoadingItem()
                }
            }

            // Show a retry item when appending or refreshing fails.
            items.loadState.append is LoadState.Error || items.loadState.refresh is LoadState.Error -> {
                item {
                    // retry() repeats the failed load, whether it was an append or a refresh, and
                    // the load states then drive the footer again.
                    RetryItem {
                        items.retry()
                    }
                }
            }
        }
    }
}
@Composable
fun SnapItem(
    snap: SnapItemUiModel,
    onSnapClick: (SnapItemUiModel) -> Unit
) {
    // The padding sits outside the shadow card, so it becomes the gap between neighbouring cards
    // in the list.
    DropShadowCard(
        modifier = Modifier
            .padding(
                horizontal = CynotroSpacing.large,
                vertical = CynotroSpacing.extraSmall
            )
    ) {
        // The Card fills the shadow box. It is clipped before clickable so the click ripple stays
        // inside the rounded corners.
        Card(
            modifier = Modifier
                .align(Alignment.Center)
                .matchParentSize()
                .clip(CynotroShapes.largeRoundedCorner)
                .clickable { onSnapClick(snap) },
            shape = CynotroShapes.largeRoundedCorner,
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            )
        ) {
            Row(
                modifier = Modifier
                    .padding(
                        all = CynotroSpacing.medium
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Color.Unspecified keeps the drawable's own colours. The localized title doubles
                // as the accessibility description.
                Icon(
                    painter = painterResource(id = snap.icon),
                    contentDescription = stringResource(snap.title),
                    modifier = Modifier.size(CynotroSpacing.extraExtraLarge),
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.width(CynotroSpacing.small))
                // weight(1f) gives this column the width left after the icon and spacer, so long
                // text wraps instead of pushing the row wider.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(CynotroSpacing.extraSmall),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = getSnapTitle(snap),
                            style = CynotroTextStyle.textMedium700.copy(
                                color = CynotroColors.primaryTextColor
                            )
                        )
                        // With SpaceBetween, the date label is pushed to the far end of the title
                        // row.
                        SnapItemDate(
                            snap
                        )
                    }
                    Spacer(modifier = Modifier.height(CynotroSpacing.small))
                    // A null extractedText shows as empty content. Longer text is cut at three
                    // lines with an ellipsis.
                    LatexContentView(
                        content = LatexContent(snap.extractedText ?: ""),
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}

@Composable
private fun getSnapTitle(model: SnapItemUiModel): String {
    val title = stringResource(model.title)
    // When isTutoring is true, the localized tutoring label is appended after " - ". For example,
    // a biology title becomes "<biology name> - <tutor label>".
    val tutoringSuffix = if (model.isTutoring) {
        " - ${stringResource(id = R.string.tutor_guided_lesson)}"
    } else {
        ""
    }
    return title + tutoringSuffix
}

@Composable
fun SnapItemDate(model: SnapItemUiModel, modifier: Modifier = Modifier) {
    // The parse result is nullable. When parsing fails, localDate stays null and the label is
    // empty.
    val utcDate = model.createdAt.snapCreatedAtToUtcDateTime()
    // The parsed value is treated as UTC and moved to the device zone. For example, 23:30 UTC
    // shown in a UTC+2 zone becomes 01:30 the next day, so the label follows the local calendar
    // day.
    val localDate = utcDate?.atZone(ZoneOffset.UTC)
        ?.withZoneSameInstant(ZoneId.systemDefault())?.toLocalDateTime()

    val date = when {
        localDate == null -> ""

        isToday(localDate.toDate()) -> "TODAY"
        // Only checked when the date is not today. Older dates fall through to the "dd MMM"
        // format, uppercased: 5 March becomes "05 MAR" in an English locale.
        isYesterday(localDate.toDate()) -> "YESTERDAY"
        else -> localDate.format(
            DateTimeFormatter.ofPattern("dd MMM", Locale.getDefault())
        ).uppercase()
    }

    val textStyle = CynotroTextStyle.textSmall500.copy(color = CynotroColors.neutral400)
    Text(
        text = date,
        modifier = modifier.padding(horizontal = 0.dp, vertical = 0.dp),
        style = textStyle
    )
}

/**
 * Moves the time forward by one day in milliseconds and asks whether that lands on today. For
 * example, yesterday 10:00 plus 24 hours is today 10:00, so this returns true.
 */
private fun isYesterday(date: Date): Boolean {
    return DateUtils.isToday(date.time + DateUtils.DAY_IN_MILLIS)
}

private fun isToday(date: Date): Boolean {
    return DateUtils.isToday(date.time)
}

/**
 * Reads the local date-time in the system default zone, the same zone SnapItemDate converted into,
 * so the Date gets back the snap's instant.
 */
fun LocalDateTime.toDate(): Date {
    return GregorianCalendar.from(ZonedDateTime.of(this, ZoneId.systemDefault())).time
}

/**
 * Design-time preview that draws one SnapItem from fixed sample values inside a padded Box.
 */
@Preview(showBackground = true)
@Composable
fun SnapItemPreview() {
    Box(
        modifier = Modifier.padding(CynotroSpacing.large),
        contentAlignment = Alignment.TopStart
    ) {
        SnapItem(
            snap = SnapItemUiModel(
                id = 5938,
                solutionId = 5938,
                title = R.string.lens_biology_name,
                icon = ai.cynotro.app.feature.history.R.drawable.ic_biology_history,
                lens = Lenses.BIOLOGY,
                backgroundColor =  Color.Unspecified,
                createdAt = "commodo",
                isTutoring = false,
                extractedText = "extracted text to show history drop shadow",
            ),
            onSnapClick = {  }
        )
    }
}
