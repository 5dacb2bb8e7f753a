-- Stand-in written for this project: the planning and records tables of the stub backend server
-- (StubServer, H2), run after dispatch.sql by PlanningOperations. Schedules (jobs) created for an
-- executive, the landmarks saved with them, the alarms raised for overdue jobs and their
-- acknowledgements. Dashboard, history, reports and calendar are computed from the dispatch job
-- table (dispatch.sql); shift-in and shift-out are the executive's duty on/off events there.
--
-- An executive's "model code" is the device id of the phone the executive last logged in from
-- (user_login.device_id), so an executive is listed for assignment once logged in on a phone.

-- The schedule types of the create-schedule screens (getScheduleType; Create Schedule, Shanti Feeds'
-- schedules); the id is the job's schedule_type (ModeType).
create table schedule_type (
    id   int primary key,
    name varchar(30) not null
);

-- Customer categories of the Create Schedule screen (getCustomerCat).
create table customer_category (
    id   int primary key,
    name varchar(30) not null
);

-- A job created on the Create Schedule screen (saveDispatchJobs_Assing): who created it, the
-- customer category and lead type chosen (the lead type is also the job's priority: 1 hot, 2 warm,
-- 3 cold), and for a new customer the state, city and district picked (mc_state, mc_city,
-- mc_district; null for an existing customer).
create table scheduled_job (
    job_id      int primary key references job(job_id),
    created_by  int not null references app_user(user_id),
    category_id int not null references customer_category(id),
    lead_type   int not null,
    state_id    int references mc_state(state_id),
    city_id     int references mc_city(city_id),
    district_id int references mc_district(district_id),
    created_at  timestamp default current_timestamp not null
);

-- A customer's place saved as a landmark of an executive (createLandmark) while creating a schedule
-- (Create Schedule, and Shanti Feeds' and SNT's schedule screens), from the phone device_id.
create table landmark (
    landmark_id int auto_increment primary key,
    org_id      int          not null references organisation(org_id),
    user_id     int          not null references app_user(user_id),
    device_id   varchar(64)  not null,
    name        varchar(100) not null,
    address     varchar(200) not null,
    latitude    double       not null,
    longitude   double       not null,
    created_at  timestamp    default current_timestamp not null
);

-- An alarm about a job whose due day has passed while it is not finished, raised once for each due
-- time the job had (getJobNotifications raises them), until the executive acknowledges it with a
-- comment (saveJobAcknowledgement).
create table job_alarm (
    alarm_id        int auto_increment primary key,
    job_id          int          not null references job(job_id),
    due_on          timestamp    not null,                  -- the due time that passed
    raised_at       timestamp    default current_timestamp not null,
    acknowledged_at timestamp,
    comment         varchar(500),
    unique (job_id, due_on)
);

-- ---------------------------------------------------------------- seed rows
insert into schedule_type(id, name) values (1, 'Service'), (2, 'Support'), (3, 'Sales');

insert into customer_category(id, name) values (1, 'Distributor'), (2, 'Dealer'), (3, 'Retailer'), (4, 'End Customer');

-- Watertec's planner: every dispatch screen, and Attendance (21) at drawer position 9, where the
-- dashboard's Attendance tile opens it.
insert into app_user(org_id, user_name, password, display_name, is_sales, menu) values
    ((select org_id from organisation where org_code = 'WTT'), 'meena', 'meena@123', 'Meena Sundaram', false,
     '0,1,2,3,4,5,6,7,21,22');

-- Her open jobs: two due today (one new, one accepted), one new job past its due day, and two due
-- tomorrow.
insert into job(org_id, job_code, customer_id, user_id, purpose, status, priority_id, schedule_type, due_on,
        created_on, task_hours, latitude, longitude)
    select u.org_id, 'WTT-' || (u.user_id * 100 + t.n), c.customer_id, u.user_id, t.purpose, t.status, t.priority, t.mode,
           dateadd('HOUR', t.due_hour, cast(dateadd('DAY', t.due_day, current_date) as timestamp)),
           dateadd('DAY', -3, current_timestamp), t.hours, c.latitude, c.longitude
    from app_user u cross join (values
        (1, 'Pending',  'C002', 'Quarterly service',       2,  0, 17, 2, 1),
        (2, 'Accepted', 'C001', 'Repair the compressor',   1,  0, 11, 1, 2),
        (3, 'Pending',  'C001', 'Follow up the quotation', 3, -1, 15, 3, 1),
        (4, 'Pending',  'C003', 'Install the new unit',    1,  1, 10, 1, 2),
        (5, 'Accepted', 'C002', 'Demo of the new model',   2,  1, 12, 3, 1)
    ) as t(n, status, customer, purpose, priority, due_day, due_hour, mode, hours)
    join customer c on c.org_id = u.org_id and c.customer_code = t.customer
    where u.user_name = 'meena' and u.org_id = (select org_id from organisation where org_code = 'WTT');

-- Every executive's finished work: jobs completed today and over the last weeks, some on time and
-- some after their due time, one of them longer ago than the reports look back.
insert into job(org_id, job_code, customer_id, user_id, purpose, status, priority_id, schedule_type, due_on,
        created_on, task_hours, latitude, longitude, completed_on, rating, remarks)
    select u.org_id, o.org_code || '-' || (u.user_id * 100 + t.n), c.customer_id, u.user_id, t.purpose, 'Completed',
           t.priority, t.mode, dateadd('HOUR', t.due_hour, cast(dateadd('DAY', t.due_day, current_date) as timestamp)),
           dateadd('DAY', t.due_day - 3, current_timestamp), t.hours, c.latitude, c.longitude,
           dateadd('MINUTE', t.done_minute, cast(dateadd('DAY', t.done_day, current_date) as timestamp)), t.rating, t.remarks
    from app_user u join organisation o on o.org_id = u.org_id
    cross join (values
        (11, 'C001', 'Meter reading',      2, 1,   0,  8,   0, 460, 1, '5', 'Readings noted'),
        (12, 'C002', 'Filter replacement', 1, 1,  -2, 11,  -2, 615, 1, '5', 'Filter replaced'),
        (13, 'C003', 'Pump inspection',    2, 2,  -4, 10,  -3, 990, 2, '3', 'Pump needs a new seal'),
        (14, 'C001', 'Annual maintenance', 3, 1, -12, 15, -12, 780, 3, '4', 'All units serviced'),
        (15, 'C002', 'Pipeline leak',      1, 2, -20,  9, -19, 660, 2, '2', 'Leak fixed the next day'),
        (16, 'C003', 'Site survey',        3, 3, -45, 10, -45, 600, 1, '4', 'Survey report handed over')
    ) as t(n, customer, purpose, priority, mode, due_day, due_hour, done_day, done_minute, hours, rating, remarks)
    join customer c on c.org_id = u.org_id and c.customer_code = t.customer
    where u.menu <> 'NA';

-- Battery service (DAB/BAT): the car and battery of each finished job, as fitted.
insert into battery_job(job_id, call_log_code, required_on, batt_type_id, car_make, car_model, car_year, car_registration,
        car_battery, battery_price, scrap, battery_condition, warranty, warranty_expiry, discount, discount_perc, vat_perc,
        additional_price, final_price, partner, membership, brand_replace, technician_remarks, planned_hours, actual_hours)
    select j.job_id, 'CL' || j.job_id, j.due_on, (select min(t.id) from battery_call_type t where t.org_id = j.org_id),
           'Hyundai', 'Creta', '2021', 'TN09 AB 4321', 'Exide 65Ah', '6100', '400', 'Dead', '36 Months', '31-12-2029', '200',
           '3', '5', '0', '6195', 'City Motors', 'Gold Member', 'Exide', j.remarks, cast(j.task_hours as varchar), '1'
    from job j where j.status = 'Completed'
    and j.org_id in (select org_id from organisation where org_code in ('DAB', 'BAT'));
