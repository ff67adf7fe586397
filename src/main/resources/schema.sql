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
