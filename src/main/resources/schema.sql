-- lottery
CREATE TABLE IF NOT EXISTS t_lottery (
    id BIGINT NOT NULL PRIMARY KEY,
    title VARCHAR(128),
    award_id BIGINT,
    start_time DATETIME,
    status INT,
    enable INT,
    global_flag INT,
    actual_flag INT,
    virtual_flag INT,
    target_num INT,
    max_times INT,
    max_type INT,
    expend_gold INT,
    current_phase_id BIGINT,
    current_phase_num INT,
    delete_flag INT NOT NULL DEFAULT 0,
    delete_user_id BIGINT,
    delete_time DATETIME,
    creator BIGINT,
    create_time DATETIME,
    modify_time DATETIME
);

CREATE TABLE IF NOT EXISTS t_lottery_area (
    id BIGINT NOT NULL PRIMARY KEY,
    lottery_id BIGINT NOT NULL,
    area_code VARCHAR(32),
    KEY idx_lottery_area_lottery (lottery_id)
);

CREATE TABLE IF NOT EXISTS t_activity_award (
    id BIGINT NOT NULL PRIMARY KEY,
    title VARCHAR(128),
    award_type INT,
    stock INT NOT NULL DEFAULT 0,
    use_stock INT NOT NULL DEFAULT 0,
    grain_num INT,
    expire_time DATETIME,
    description TEXT,
    create_time DATETIME
);

CREATE TABLE IF NOT EXISTS t_lottery_phase (
    id BIGINT NOT NULL PRIMARY KEY,
    lottery_id BIGINT NOT NULL,
    award_id BIGINT,
    status INT,
    target_num INT,
    current_num INT NOT NULL DEFAULT 0,
    phase_num INT,
    last_phase_id BIGINT,
    create_time DATETIME,
    KEY idx_lottery_phase_lottery (lottery_id)
);

CREATE TABLE IF NOT EXISTS t_lottery_participator (
    id BIGINT NOT NULL PRIMARY KEY,
    phase_id BIGINT NOT NULL,
    lottery_id BIGINT,
    user_id BIGINT,
    nick_name VARCHAR(64),
    head_img VARCHAR(512),
    code VARCHAR(32),
    source INT,
    user_type INT,
    create_time DATETIME(3),
    KEY idx_lottery_participator_phase (phase_id),
    KEY idx_lottery_participator_user (user_id)
);

CREATE TABLE IF NOT EXISTS t_lottery_winner (
    id BIGINT NOT NULL PRIMARY KEY,
    lottery_id BIGINT,
    phase_id BIGINT NOT NULL,
    award_id BIGINT,
    user_id BIGINT,
    code INT,
    nick_name VARCHAR(64),
    head_img VARCHAR(512),
    status INT,
    create_time DATETIME(3),
    KEY idx_lottery_winner_phase (phase_id),
    KEY idx_lottery_winner_user (user_id)
);

CREATE TABLE IF NOT EXISTS t_lottery_counter (
    id BIGINT NOT NULL PRIMARY KEY,
    lottery_id BIGINT,
    phase_id BIGINT NOT NULL,
    show_num INT NOT NULL DEFAULT 0,
    join_num INT NOT NULL DEFAULT 0,
    funs_num INT NOT NULL DEFAULT 0,
    create_time DATETIME,
    KEY idx_lottery_counter_phase (phase_id)
);

CREATE TABLE IF NOT EXISTS t_activity_prize (
    id BIGINT NOT NULL PRIMARY KEY,
    biz_id BIGINT,
    type INT,
    status INT,
    remark VARCHAR(255),
    create_time DATETIME(3)
);

-- user core: user info, information, statistics, location, account, register log, fans, tags
CREATE TABLE IF NOT EXISTS t_user_info (
    id BIGINT NOT NULL PRIMARY KEY,
    username VARCHAR(64) NULL,
    password VARCHAR(128) NULL,
    phone VARCHAR(32) NULL,
    union_id VARCHAR(64) NULL,
    nickname VARCHAR(64) NULL,
    head_img VARCHAR(512) NULL,
    sex TINYINT NULL,
    state INT NULL,
    create_time DATETIME NULL,
    modify_time DATETIME NULL,
    KEY idx_user_info_phone (phone),
    KEY idx_user_info_union_id (union_id),
    KEY idx_user_info_username (username)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '用户基础信息表';

CREATE TABLE IF NOT EXISTS t_user_information (
    id BIGINT NOT NULL PRIMARY KEY,
    user_id BIGINT NOT NULL,
    personal_profile VARCHAR(512) NULL,
    birthday DATETIME NULL,
    background_img_url VARCHAR(512) NULL,
    emotion TINYINT NULL,
    wechat VARCHAR(64) NULL,
    job_type INT NULL,
    job_type_name VARCHAR(64) NULL,
    job_category INT NULL,
    job_category_name VARCHAR(64) NULL,
    company VARCHAR(128) NULL,
    job_title VARCHAR(64) NULL,
    info_complete_state BIGINT NULL,
    UNIQUE KEY uk_user_information_user_id (user_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '用户资料表';

CREATE TABLE IF NOT EXISTS t_user_statistics (
    id BIGINT NOT NULL PRIMARY KEY,
    user_id BIGINT NOT NULL,
    post_num INT NOT NULL DEFAULT 0,
    reply_num INT NOT NULL DEFAULT 0,
    attention_num INT NOT NULL DEFAULT 0,
    fan_num INT NOT NULL DEFAULT 0,
    like_num INT NOT NULL DEFAULT 0,
    sign_num INT NOT NULL DEFAULT 0,
    max_sign_num INT NOT NULL DEFAULT 0,
    warm_value INT NOT NULL DEFAULT 0,
    invite_num INT NOT NULL DEFAULT 0,
    create_time DATETIME NULL,
    modify_time DATETIME NULL,
    UNIQUE KEY uk_user_statistics_user_id (user_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '用户统计信息表';

CREATE TABLE IF NOT EXISTS t_user_location (
    id BIGINT NOT NULL PRIMARY KEY,
    user_id BIGINT NOT NULL,
    location_code VARCHAR(32) NULL,
    location_name VARCHAR(64) NULL,
    location_type INT NULL,
    last_geocode VARCHAR(32) NULL,
    hometown_code VARCHAR(32) NULL,
    hometown_name VARCHAR(64) NULL,
    last_lat DOUBLE NULL,
    last_lng DOUBLE NULL,
    UNIQUE KEY uk_user_location_user_id (user_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '用户定位信息表';

CREATE TABLE IF NOT EXISTS t_user_account (
    id BIGINT NOT NULL PRIMARY KEY,
    user_id BIGINT NOT NULL,
    money DECIMAL(16, 2) NULL,
    egg_coin DECIMAL(16, 2) NULL,
    company_money DECIMAL(16, 2) NULL,
    score INT NULL,
    all_foods INT NULL,
    usable_foods INT NULL,
    used_foods INT NULL,
    all_egg INT NULL,
    usable_egg INT NULL,
    used_egg INT NULL,
    create_time DATETIME NULL,
    modify_time DATETIME NULL,
    UNIQUE KEY uk_user_account_user_id (user_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '用户账户信息表';

CREATE TABLE IF NOT EXISTS t_user_register_log (
    id BIGINT NOT NULL PRIMARY KEY,
    user_id BIGINT NOT NULL,
    channel VARCHAR(64) NULL,
    create_time DATETIME NULL,
    UNIQUE KEY uk_user_register_log_user_id (user_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '用户注册日志表';

CREATE TABLE IF NOT EXISTS t_user_funs (
    id BIGINT NOT NULL PRIMARY KEY,
    user_id BIGINT NOT NULL,
    funs_user_id BIGINT NOT NULL,
    type TINYINT NOT NULL,
    UNIQUE KEY uk_user_funs (user_id, funs_user_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '用户粉丝表';

CREATE TABLE IF NOT EXISTS t_user_tag (
    id BIGINT NOT NULL PRIMARY KEY,
    user_id BIGINT NOT NULL,
    tag_id VARCHAR(64) NULL,
    label VARCHAR(64) NULL,
    default_flag TINYINT NULL,
    choose_flag TINYINT NULL,
    order_num INT NULL,
    create_time DATETIME NULL,
    KEY idx_user_tag_user_id (user_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '用户兴趣爱好标签表';

-- users: WeChat bind (grant records)
CREATE TABLE IF NOT EXISTS t_user_grant_wechat_app (
    id BIGINT NOT NULL PRIMARY KEY,
    user_id BIGINT NULL,
    union_id VARCHAR(64) NULL,
    open_id VARCHAR(64) NULL,
    nick_name VARCHAR(64) NULL,
    head_img VARCHAR(512) NULL,
    sex TINYINT NULL,
    country VARCHAR(64) NULL,
    province VARCHAR(64) NULL,
    city VARCHAR(64) NULL,
    deleted TINYINT NOT NULL DEFAULT 0,
    create_time DATETIME NULL,
    KEY idx_user_grant_wechat_app_union_id (union_id),
    KEY idx_user_grant_wechat_app_user_id (user_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '用户微信授权表';

-- user invites: invite records (cash bounty), egg invite relations, temporary invite bindings
CREATE TABLE IF NOT EXISTS t_invite_record (
    id BIGINT NOT NULL PRIMARY KEY,
    user_id BIGINT NOT NULL COMMENT '邀请人',
    invited_user_id BIGINT NOT NULL COMMENT '被邀请人',
    type VARCHAR(64) NULL,
    invite_state VARCHAR(32) NULL,
    effect_time DATETIME NULL,
    invited_user_name VARCHAR(64) NULL,
    invited_user_img VARCHAR(512) NULL,
    award_type VARCHAR(32) NULL,
    award DECIMAL(16, 2) NULL,
    status TINYINT NOT NULL DEFAULT 1 COMMENT '1 有效 0 无效',
    create_time DATETIME NULL,
    modify_time DATETIME NULL,
    KEY idx_invite_record_user_id (user_id),
    KEY idx_invite_record_invited_user_id (invited_user_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '邀请记录表';

CREATE TABLE IF NOT EXISTS t_egg_invite (
    id BIGINT NOT NULL PRIMARY KEY,
    user_id BIGINT NOT NULL COMMENT '被邀请人',
    invite_user_id BIGINT NOT NULL COMMENT '邀请人',
    contribute_foods_num INT NOT NULL DEFAULT 0,
    contribute_all_foods_num INT NOT NULL DEFAULT 0,
    wait_receive_foods_num INT NOT NULL DEFAULT 0,
    create_time DATETIME NULL,
    KEY idx_egg_invite_user_id (user_id),
    KEY idx_egg_invite_invite_user_id (invite_user_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '蛋蛋佳邀请关系表';

CREATE TABLE IF NOT EXISTS t_temp_invite_bind (
    id BIGINT NOT NULL PRIMARY KEY,
    union_id VARCHAR(64) NOT NULL,
    invite_user_id BIGINT NOT NULL,
    create_time DATETIME NULL,
    KEY idx_temp_invite_bind_union_id (union_id),
    KEY idx_temp_invite_bind_create_time (create_time)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '临时邀请关系表';

-- user auth: auth codes, their resources, roles and the rights each role grants
CREATE TABLE IF NOT EXISTS t_user_auth_code (
    id BIGINT NOT NULL PRIMARY KEY,
    user_id BIGINT NOT NULL,
    auth_combine_code VARCHAR(512) NULL,
    create_time DATETIME NULL,
    modify_time DATETIME NULL,
    UNIQUE KEY uk_user_auth_code_user_id (user_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '用户权限组合码';

CREATE TABLE IF NOT EXISTS t_user_auth_id (
    id BIGINT NOT NULL PRIMARY KEY,
    user_id BIGINT NOT NULL,
    auth_code INT NOT NULL,
    auth_id VARCHAR(64) NULL,
    create_time DATETIME NULL,
    KEY idx_user_auth_id_user_id (user_id, auth_code)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '用户权限对应的资源id';

CREATE TABLE IF NOT EXISTS t_user_role (
    id BIGINT NOT NULL PRIMARY KEY,
    user_id BIGINT NOT NULL,
    role_code VARCHAR(64) NOT NULL,
    create_time DATETIME NULL,
    KEY idx_user_role_user_id (user_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '用户角色';

CREATE TABLE IF NOT EXISTS t_user_role_auth (
    role_code VARCHAR(64) NOT NULL,
    auth_code INT NOT NULL,
    PRIMARY KEY (role_code, auth_code)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '角色包含的权限';

-- a chat-room admin may ban and unban posting and recall messages
INSERT IGNORE INTO t_user_role_auth (role_code, auth_code) VALUES
    ('CHAT_ROOM_ADMIN', 1),
    ('CHAT_ROOM_ADMIN', 3),
    ('CHAT_ROOM_ADMIN', 4);

-- warm level: levels, their equities, warm rules, level-up log, warm value flow
CREATE TABLE IF NOT EXISTS t_warm_level (
    id BIGINT NOT NULL PRIMARY KEY,
    level INT NOT NULL,
    level_url VARCHAR(512) NULL,
    level_pop_url VARCHAR(512) NULL,
    min_value INT NOT NULL,
    max_value INT NULL,
    UNIQUE KEY uk_warm_level_level (level)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '用户温暖值等级';

CREATE TABLE IF NOT EXISTS t_warm_equity_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    type VARCHAR(64) NOT NULL,
    title VARCHAR(64) NULL,
    content VARCHAR(255) NULL,
    lock_url VARCHAR(512) NULL,
    unlock_url VARCHAR(512) NULL,
    equity_url VARCHAR(512) NULL,
    min_level INT NOT NULL
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '温暖值等级和特权之间的关联表';

CREATE TABLE IF NOT EXISTS t_warm_rule_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    type VARCHAR(64) NOT NULL,
    type_desc VARCHAR(64) NULL,
    warm_value INT NULL,
    limit_num INT NULL,
    UNIQUE KEY uk_warm_rule_detail_type (type)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '温暖值规则key更详情关联表';

CREATE TABLE IF NOT EXISTS t_user_level_log (
    id BIGINT NOT NULL PRIMARY KEY,
    user_id BIGINT NOT NULL,
    level INT NOT NULL,
    create_time DATETIME NULL,
    KEY idx_user_level_log_user_id (user_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '用户等级升级记录';

CREATE TABLE IF NOT EXISTS t_user_warm_value_flow (
    id BIGINT NOT NULL PRIMARY KEY,
    user_id BIGINT NOT NULL,
    warm_value INT NOT NULL,
    type_desc VARCHAR(64) NULL,
    create_time DATETIME NULL,
    KEY idx_user_warm_value_flow_user_id (user_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '用户温暖值流水';

INSERT IGNORE INTO t_warm_level (id, level, level_url, level_pop_url, min_value, max_value) VALUES
    (1, 1, '/static/warm/level1.png', '/static/warm/level1_pop.png', 0, 100),
    (2, 2, '/static/warm/level2.png', '/static/warm/level2_pop.png', 100, 300),
    (3, 3, '/static/warm/level3.png', '/static/warm/level3_pop.png', 300, 600),
    (4, 4, '/static/warm/level4.png', '/static/warm/level4_pop.png', 600, 1000),
    (5, 5, '/static/warm/level5.png', '/static/warm/level5_pop.png', 1000, NULL);

INSERT IGNORE INTO t_warm_equity_detail (id, type, title, content, lock_url, unlock_url, equity_url, min_level) VALUES
    (1, 'DAZZLING_ID', '炫彩昵称', '昵称以炫彩颜色展示', '/static/warm/dazzling_lock.png', '/static/warm/dazzling_unlock.png', '/static/warm/dazzling.png', 3);

INSERT IGNORE INTO t_warm_rule_detail (id, type, type_desc, warm_value, limit_num) VALUES
    (1, 'REGISTER', '注册', 20, NULL),
    (2, 'POST_AUDIT_PASS', '帖子审核通过', 10, 3),
    (3, 'COMMENT', '评论', 2, 5),
    (4, 'SIGN', '每日签到', 5, 1);

-- medals: medal definitions (sign medals seeded) and the medals users own
CREATE TABLE IF NOT EXISTS t_user_medal_info (
    id BIGINT NOT NULL PRIMARY KEY,
    parent_id BIGINT NULL,
    medal_name VARCHAR(64) NOT NULL,
    category TINYINT NOT NULL COMMENT '1 achievement, 2 custom',
    medal_type VARCHAR(64) NULL,
    level INT NULL,
    img_url VARCHAR(512) NULL,
    rule_ext_data VARCHAR(512) NULL,
    create_time DATETIME NULL
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '勋章信息表';

CREATE TABLE IF NOT EXISTS t_user_medal_relation_info (
    id BIGINT NOT NULL PRIMARY KEY,
    user_id BIGINT NOT NULL,
    medal_id BIGINT NOT NULL,
    medal_parent_id BIGINT NULL,
    wear_order INT NULL,
    create_time DATETIME NULL,
    UNIQUE KEY uk_user_medal_relation (user_id, medal_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '用户勋章关系表';

INSERT IGNORE INTO t_user_medal_info (id, parent_id, medal_name, category, medal_type, level, img_url, rule_ext_data) VALUES
    (1, 1, '签到新秀', 1, 'SIGN_MEDAL', 1, '/static/medal/sign1.png', '{"targetValue":7}'),
    (2, 1, '签到达人', 1, 'SIGN_MEDAL', 2, '/static/medal/sign2.png', '{"targetValue":30}'),
    (3, 1, '签到王者', 1, 'SIGN_MEDAL', 3, '/static/medal/sign3.png', '{"targetValue":100}');

-- user social: follows and profile visits (T_USER_VISIT sharded by the visited user's id % 10)
CREATE TABLE IF NOT EXISTS t_user_follow (
    id BIGINT NOT NULL PRIMARY KEY,
    user_id BIGINT NOT NULL,
    followed_user_id BIGINT NOT NULL,
    type TINYINT NOT NULL,
    UNIQUE KEY uk_user_follow (user_id, followed_user_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '用户关注表';

CREATE TABLE IF NOT EXISTS T_USER_VISIT_0 (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    user_id BIGINT NOT NULL,
    user_nickname VARCHAR(64) NULL,
    user_head_img VARCHAR(512) NULL,
    user_sex TINYINT NULL,
    visit_user_id BIGINT NOT NULL,
    visit_user_nickname VARCHAR(64) NULL,
    visit_user_head_img VARCHAR(512) NULL,
    visit_user_sex TINYINT NULL,
    visit_date DATE NULL,
    visit_time DATETIME NULL,
    is_vest TINYINT NULL,
    UNIQUE KEY uk_user_visit (user_id, visit_user_id),
    KEY idx_user_visit_visitor (visit_user_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '用户访客表';

CREATE TABLE IF NOT EXISTS T_USER_VISIT_1 LIKE T_USER_VISIT_0;
CREATE TABLE IF NOT EXISTS T_USER_VISIT_2 LIKE T_USER_VISIT_0;
CREATE TABLE IF NOT EXISTS T_USER_VISIT_3 LIKE T_USER_VISIT_0;
CREATE TABLE IF NOT EXISTS T_USER_VISIT_4 LIKE T_USER_VISIT_0;
CREATE TABLE IF NOT EXISTS T_USER_VISIT_5 LIKE T_USER_VISIT_0;
CREATE TABLE IF NOT EXISTS T_USER_VISIT_6 LIKE T_USER_VISIT_0;
CREATE TABLE IF NOT EXISTS T_USER_VISIT_7 LIKE T_USER_VISIT_0;
CREATE TABLE IF NOT EXISTS T_USER_VISIT_8 LIKE T_USER_VISIT_0;
CREATE TABLE IF NOT EXISTS T_USER_VISIT_9 LIKE T_USER_VISIT_0;

-- native recommend: one row per user with what the local-people recommend filters and weighs
CREATE TABLE IF NOT EXISTS t_recommend_native (
    user_id BIGINT NOT NULL PRIMARY KEY,
    sex TINYINT NULL,
    birthday DATE NULL,
    location_code VARCHAR(32) NULL,
    job_category INT NULL,
    info_complete_percent INT NULL,
    lat DOUBLE NULL,
    lng DOUBLE NULL,
    last_login_time DATETIME NULL,
    last_post_time DATETIME NULL,
    last_chat_time DATETIME NULL,
    last_comment_time DATETIME NULL,
    last_note_time DATETIME NULL,
    last_note_id BIGINT NULL,
    KEY idx_recommend_native_location_code (location_code)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '本地人推荐数据表';
