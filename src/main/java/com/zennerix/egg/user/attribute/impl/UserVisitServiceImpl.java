/*
 * Records profile visits between users and serves them back. visit writes or refreshes one row per
 * visitor and target pair under a distributed lock, raises the target's today-visitor counter in
 * Redis when it inserts, and adds the visitor to a Redis set of recent visitors. listUserVisit
 * pages the rows, groups them by date with the newest first, and then clears that set.
 * virtualVisit runs visit for random virtual users. doTriggerUpdateInfo copies a user's new
 * nickname, avatar and sex into ten numbered visit tables in parallel.
 */
package com.zennerix.egg.user.attribute.impl;

import com.zennerix.egg.user.attribute.UserVisitService;
import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.info.UserInfoService;
import com.zennerix.egg.user.mapper.UserVisitMapper;
import com.zennerix.egg.user.mapper.VirtualUserMapper;
import com.zennerix.egg.user.model.dto.UserVisitDTO;
import com.zennerix.egg.user.model.entity.UserInfoEntity;
import com.zennerix.egg.user.model.param.UserVisitParam;
import com.zennerix.egg.user.model.vo.UserVisit;
import com.zennerix.newidea.component.redis.DistributedLock;
import com.zennerix.newidea.component.redis.RedisSetAdapter;
import com.zennerix.newidea.component.redis.RedisStringAdapter;
import com.zennerix.newidea.component.thread.NamedThreadFactory;
import com.zennerix.newidea.component.tools.DateUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class UserVisitServiceImpl implements UserVisitService {

    private static final Logger log = LoggerFactory.getLogger(UserVisitServiceImpl.class);

    /**
     * Serves two purposes: it prefixes the lock key for each visitor and target pair, and it is
     * the stem of the table names T_USER_VISIT_0 to T_USER_VISIT_9 used in doTriggerUpdateInfo.
     */
    private static final String USER_VISIT = "T_USER_VISIT_";

    /**
     * Used only by virtualVisit to pick random virtual user ids.
     */
    private VirtualUserMapper virtualUserMapper;

    private final UserVisitMapper userVisitMapper;

    private final DistributedLock distributedLock;

    private final RedisStringAdapter redisStringAdapter;

    private final RedisSetAdapter redisSetAdapter;

    private final UserInfoService userInfoService;

    @Autowired(required = false)
    public UserVisitServiceImpl(VirtualUserMapper virtualUserMapper,
                                UserVisitMapper userVisitMapper,
                                DistributedLock distributedLock,
                                RedisStringAdapter redisStringAdapter,
                                RedisSetAdapter redisSetAdapter,
                                UserInfoService userInfoService) {
        this.virtualUserMapper = virtualUserMapper;
        this.userVisitMapper = userVisitMapper;
        this.distributedLock = distributedLock;
        this.redisStringAdapter = redisStringAdapter;
        this.redisSetAdapter = redisSetAdapter;
        this.userInfoService = userInfoService;
    }

    @Override
    public List<UserVisitDTO> listUserVisit(UserVisitParam userVisitParam) {
        // Page 3 with size 20 gives start 40; a page number of zero or below falls back to offset
        // 0.
        int start = 0;
        if (userVisitParam.getPageNum() > 0) {
            start = (userVisitParam.getPageNum() - 1) * userVisitParam.getPageSize();
        }
        List<UserVisit> userVisitList = userVisitMapper.queryPageByVisitDate(start, userVisitParam.getPageSize(), userVisitParam.getUserId());
        // The parallel conversion may reorder items, so the time sort below sets the order again.
        List<UserVisitDTO.VisitUserInfo> userVisitInfoList = userVisitList.parallelStream().map(this::convertUserVisit).collect(Collectors.toList());
        // 按访问日期分组，日期倒序
        TreeMap<LocalDate, List<UserVisitDTO.VisitUserInfo>> userVisitMap = userVisitInfoList.stream().sorted(Comparator.comparing(UserVisitDTO.VisitUserInfo::getVisitTime).reversed())
                .collect(Collectors.groupingBy(UserVisitDTO.VisitUserInfo::getVisitDate, () -> new TreeMap<>(Comparator.reverseOrder()), Collectors.toList()));
        // The groups were built from a list sorted by visit time descending, so each date's list
        // stays newest first. The TreeMap in reverse order hands out the dates newest first.
        List<UserVisitDTO> userVisitDtoList = new ArrayList<>();
        userVisitMap.forEach((k, v) -> {
            UserVisitDTO userVisitDTO = new UserVisitDTO();
            userVisitDTO.setVisitDate(k);
            userVisitDTO.setVisitUserInfoList(v);
            userVisitDtoList.add(userVisitDTO);
        });

        // Sorts the groups newest date first, the same order the reversed TreeMap already
        // iterates.
        List<UserVisitDTO> result = userVisitDtoList.stream().sorted(Comparator.comparing(UserVisitDTO::getVisitDate).reversed()).collect(Collectors.toList());
        // Listing the visits removes the recent-visitor set that visit fills for this user, so the
        // set only holds visits made since the last listing.
        redisSetAdapter.remove(RedisConfig.USER_LATELY_VISIT_NUM.copy().appendKey(userVisitParam.getUserId()));
        return result;
    }

    @Override
    @Async
    public void visit(Long userId, Long targetUserId) {
        // Null ids and visits to one's own profile record nothing.
        if (null == userId || null == targetUserId || userId.equals(targetUserId)) {
            return;
        }
        // 访问方
        UserInfoEntity userInfo = userInfoService.selectAllUserById(userId);
        // 被访问方
        UserInfoEntity targetUserInfo = userInfoService.selectAllUserById(targetUserId);
        // If either user cannot be loaded, no row and no counter change is made.
        if (null == userInfo || null == targetUserInfo) {
            return;
        }
        UserVisit userVisit = new UserVisit();
        // 被访问方信息
        userVisit.setUserId(targetUserId);
        userVisit.setUserNickname(targetUserInfo.getNickname());
        userVisit.setUserHeadImg(targetUserInfo.getHeadImg());
        userVisit.setUserSex(targetUserInfo.getSex());
        // 访问方
        userVisit.setVisitUserId(userId);
        userVisit.setVisitUserNickname(userInfo.getNickname());
        userVisit.setVisitUserHeadImg(userInfo.getHeadImg());
        userVisit.setVisitUserSex(userInfo.getSex());

        userVisit.setVisitDate(LocalDate.now());
        userVisit.setVisitTime(LocalDateTime.now());
        // The flag is 1 only when the visitor's state is 3, otherwise 0.
        userVisit.setIsVest(userInfo.getState() == 3 ? (byte) 1 : (byte) 0);
        // Locks per visitor and target pair so that two concurrent visits by the same pair cannot
        // both find no row and both insert. If the lock is not acquired, this visit is dropped
        // without any record.
        String lockKey = USER_VISIT + userId + "_" + targetUserId;
        if (distributedLock.lock(lockKey)) {
            try {
                // Tries to update an existing row first. Only when no row was changed does it
                // insert and raise the target's today counter, so repeat visits that only update a
                // row do not add to the count.
                int update = userVisitMapper.update(userVisit);
                if (update == 0) {
                    userVisitMapper.insert(userVisit);
                    increaseTodayVisit(targetUserId);
                }
                //插入最近未查看的访问人
                increaseLatelyVisit(targetUserId, userId);
            } finally {
                // Unlocking in finally releases the pair even if the mapper call throws.
                distributedLock.unlock(lockKey);
            }
        }
    }

    private void increaseLatelyVisit(Long targetUserId, Long userId) {
        redisSetAdapter.add(RedisConfig.USER_LATELY_VISIT_NUM.copy().appendKey(targetUserId), userId);
    }

    private void increaseTodayVisit(Long targetUserId) {
        // Builds the key from USER_VISIT_NUM plus "visit" plus the target id, the same key that
        // getTodayVisitorNum reads.
        redisStringAdapter.incrementWithDefault(RedisConfig.USER_VISIT_NUM
                .copy()
                .appendKey("visit")
                .appendKey(targetUserId), 1L, 1, DateUtils.getCurSeconds());
    }

    @Override
    public void virtualVisit(Long userId, Integer num) {
        // Each of the num random virtual users becomes a visitor of userId. Calling visit through
        // this, rather than through the Spring proxy, bypasses @Async, so these visits run one
        // after another on the caller's thread.
        List<Long> virtualUserIdList = virtualUserMapper.getRandomVirtualUserIdList(num);
        virtualUserIdList.forEach(e -> visit(e, userId));
    }

    @Override
    public List<String> listRecentVisitorHeadImg(Long userId) {
        // Fetches at most 3 recent visitors and reverses the order the mapper returned; an empty
        // list skips the reverse.
        List<UserVisit> userVisitList = userVisitMapper.selectLastVisitorHeadImg(userId, 3);
        if (!CollectionUtils.isEmpty(userVisitList)) {
            Collections.reverse(userVisitList);
        }
        return userVisitList.stream().map(UserVisit::getVisitUserHeadImg).collect(Collectors.toList());
    }

    @Override
    public Integer getTodayVisitorNum(Long userId) {
        return redisStringAdapter
                .getInt(RedisConfig.USER_VISIT_NUM
                        .copy()
                        .appendKey("visit")
                        .appendKey(userId));
    }

    @Override
    public void doTriggerUpdateInfo(Long userId, String nickname, String headImg, Byte sex) {
        // One task per table, numbered 0 to 9. A SynchronousQueue holds no tasks, and the pool
        // allows at most 10 threads, so each task needs its own thread. This count must not exceed
        // the pool maximum, or execute would reject the extra tasks.
        int tableTotal = 10;
        // CountDownLatch用于计数，当调用await方法阻塞时，只有当count为0时才会被唤醒
        CountDownLatch countDownLatch = new CountDownLatch(tableTotal);
        // 创建一个线程池，指定最大并发数为10
        ExecutorService executor = new ThreadPoolExecutor(0, tableTotal, 60, TimeUnit.SECONDS, new SynchronousQueue<>(),
                new NamedThreadFactory("thread-trigger_update_user-"));
        for (int i = 0; i < tableTotal; i++) {
            // An effectively final copy of the loop index for the lambda, which builds table names
            // T_USER_VISIT_0 to T_USER_VISIT_9.
            int finalI = i;
            executor.execute(() -> {
                log.debug("user update thread:{} begin work", Thread.currentThread().getId());
                try {
                    // A failure on one table is logged and does not stop the other tables. The
                    // countDown in finally runs either way, so await below still returns.
                    userVisitMapper.updateUserInfo(USER_VISIT + finalI, userId, nickname, headImg, sex);
                } catch (Exception e1) {
                    log.error(e1.getMessage(), e1);
                } finally {
                    // 计数减一
                    countDownLatch.countDown();
                }
                log.debug("user update thread:" + Thread.currentThread().getId() + "end work");
            });
        }
        // Blocks the caller until all ten tasks have counted down. If interrupted, it restores the
        // interrupt flag and goes on to shutdown without waiting.
        try {
            // 让当前线程阻塞，直到count等于0才会被唤醒
            countDownLatch.await();
            log.debug("\u7528\u6237\u5197\u4f59\u4fe1\u606f\u540c\u6b65\u6240\u6709\u7ebf\u7a0b\u6267\u884c\u7ed3\u675f");
        } catch (InterruptedException e) {
            log.error("\u7528\u6237\u5197\u4f59\u4fe1\u606f\u540c\u6b65\u591a\u7ebf\u7a0b\u6267\u884c\u51fa\u73b0\u9519\u8bef:", e);
            Thread.currentThread().interrupt();
        }
        // A new pool is made on each call, so it is shut down here; tasks that are still running
        // finish, and no new tasks are accepted.
        executor.shutdown();
    }

    @Override
    public Integer getInterviewNumByUserId(Long userId) {
        // Delegates the count straight to the visit mapper.
        return userVisitMapper.selectCountByUserId(userId);
    }

    @Override
    public Integer getInterviewNumByTime(Long userId, Date date) {
        // Same as above, restricted by the given date in the mapper query.
        return userVisitMapper.selectCountByTime(userId, date);
    }


    private UserVisitDTO.VisitUserInfo convertUserVisit(UserVisit userVisit) {
        UserVisitDTO.VisitUserInfo userVisitDTO = new UserVisitDTO.VisitUserInfo();
        // Copies properties with matching names, including visitTime and visitDate, which
        // listUserVisit uses for sorting and grouping.
        BeanUtils.copyProperties(userVisit, userVisitDTO);
        return userVisitDTO;
    }
}
