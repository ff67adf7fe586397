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
    phone VARCHAR(20),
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
