-- Stand-in written for this project: the dispatch tables of the stub backend server (StubServer, H2),
-- run after schema.sql and seed.sql by DispatchOperations. Customers, jobs and the events the devices
-- send about them; later dispatch modules (schedule creation, history, reports, calendar, executives,
-- SAL dealer visits, VEL tasks) build on these tables.
--
-- Executives are the app_user rows of an organisation: a job belongs to one of them (job.user_id) and
-- the job lists answer the request's UserId. The app names an executive's device its "model code"
-- (the device id of the phone it logs in from, user_login.device_id).

-- A customer of an organisation (getCustomerDetails, getCustomerDetails1, getCustomerDetails_LCC, whose
-- cities are getCitiesLst_LCC; SerialNo = customer_id).
create table customer (
    customer_id    int auto_increment primary key,
    org_id         int          not null references organisation(org_id),
    customer_code  varchar(20)  not null,
    customer_name  varchar(100) not null,
    contact_person varchar(100) not null,
    address        varchar(200) not null,
    city           varchar(50)  not null,
    contact_no     varchar(15)  not null,
    email          varchar(100) not null,
    latitude       double       not null,
    longitude      double       not null,
    unique (org_id, customer_code)
);

-- A job (schedule) given to an executive; one table for every job list (getJobList1, getJobListAMap,
-- and the manager/calendar lists). status is one of
--   Pending, Approved                              new: waiting for the executive to accept (2) or decline (7)
--   Accepted, On the way, Reached, In-Progress, On-Hold   accepted and not finished
--   Completed, Decline                             finished
-- The lists show a Pending job past its due time as Pending_Due. A job event "jobId,status,..." names
-- the job by job_code; status codes: 2 Accepted, 4 In-Progress, 5 On-Hold, 6 Completed (reason =
-- rating), 7 Decline, 9 On the way, 10 Reached.
create table job (
    job_id        int auto_increment primary key,
    org_id        int          not null references organisation(org_id),
    job_code      varchar(20)  not null,                  -- JobCode, the job id the app shows and sends back
    customer_id   int          not null references customer(customer_id),
    user_id       int          not null references app_user(user_id), -- the executive
    purpose       varchar(200) not null,
    status        varchar(20)  not null,
    priority_id   int          not null,                  -- 1 hot, 2 warm, 3 cold
    schedule_type int          not null,                  -- ModeType: 1 Service, 2 Support, 3 Sales
    due_on        timestamp    not null,
    created_on    timestamp    default current_timestamp not null,
    task_hours    int          not null,                  -- planned hours of work
    latitude      double       not null,                  -- where the job is (the customer's place unless set)
    longitude     double       not null,
    completed_on  timestamp,                              -- set by the completion event (6)
    rating        varchar(5),                             -- the customer's rating sent with the completion
    remarks       varchar(500),                           -- the completion note
    -- SNT machines (STM/SMT), read by the lists for those orgs: job sheet number and, for sales
    -- executives, stage/activity/product, for service executives call type/response/machine
    js_no              varchar(20),
    stage_name         varchar(50),
    activity_name      varchar(50),
    product_name       varchar(50),
    product_model      varchar(50),
    call_type_name     varchar(50),
    call_response_name varchar(50),
    mach_name          varchar(50),
    mach_model         varchar(50),
    unique (org_id, job_code)
);

-- Battery service (DAB/BAT, getJobListAMap): the car and battery of a job, one row per such job. The
-- offered values come with the job; the completion (sendJobActivities_AMap, 6) overwrites them with
-- what was done and adds the payment.
create table battery_job (
    job_id             int primary key references job(job_id),
    call_log_code      varchar(20)  not null,             -- CallLogCode, the invoice number
    required_on        timestamp    not null,             -- RequiredOn, when the customer wants it
    batt_type_id       int          not null,             -- BattTypeId: the call type (battery_call_type.id)
    car_make           varchar(30)  not null,
    car_model          varchar(30)  not null,
    car_year           varchar(4)   not null,
    car_registration   varchar(20),                       -- empty until the technician enters it
    car_battery        varchar(50)  not null,             -- the battery model (battery_model.name)
    battery_price      varchar(10)  not null,
    scrap              varchar(10)  not null,             -- scrap value of the old battery
    battery_condition  varchar(30)  not null,
    warranty           varchar(20)  not null,
    warranty_expiry    varchar(12)  not null,
    discount           varchar(10)  not null,
    discount_perc      varchar(10)  not null,
    vat_perc           varchar(10)  not null,
    additional_price   varchar(10)  not null,
    final_price        varchar(10)  not null,
    partner            varchar(50)  not null,
    membership         varchar(30)  not null,
    brand_replace      varchar(30)  not null,
    technician_remarks varchar(200) not null,
    planned_hours      varchar(10)  not null,
    actual_hours       varchar(10)  not null,
    -- set by the completion
    payment_id           int,                             -- payment mode picked on the completion screen
    cheque_no            varchar(20),
    cheque_date          varchar(12),
    cheque_amount        varchar(12),
    battery_condition_id int,
    brand_replace_id     varchar(10),
    tripped_change       boolean,
    scrapped             boolean,
    customer_email       varchar(100),
    credit_detail        varchar(50),
    scrap_info           varchar(200)
);

-- Every event a device sent (sendJobActivities, sendJobActivities1, sendJobActivities_AMap,
-- sendJobActivitiesLCC) that the server took: job status changes (msg_type 15), proximity
-- Entered/Exited (22), duty on/off "Active"/"Inactive" with job code "0" (12/13), and reschedules
-- (updateJobs, status "Rescheduled").
create table job_activity (
    activity_id        int auto_increment primary key,
    org_id             int          not null references organisation(org_id),
    user_id            int          not null references app_user(user_id),
    device_id          varchar(64)  not null,
    job_id             int references job(job_id),        -- null for duty on/off
    status             varchar(20)  not null,             -- as sent: a status code or a word
    reason             varchar(50),                       -- third field of the job info (the rating of a completion)
    msg_type           varchar(3)   not null,
    latitude           varchar(20),
    longitude          varchar(20),
    utc_date_time      varchar(30),                       -- the device's time of the event
    photo              clob,                              -- Base64 PNG
    signature          clob,                              -- Base64 PNG
    comment            varchar(500),
    signer_name        varchar(100),                      -- LCC completion
    signer_designation varchar(100),
    received_at        timestamp    default current_timestamp not null
);

-- The captured images of an LCC completion (1 to 4).
create table job_image (
    activity_id int not null references job_activity(activity_id),
    seq         int not null,
    image       clob not null,                            -- Base64 PNG
    primary key (activity_id, seq)
);

-- Service details of an SNT service job sent before its completion (saveMessageParamSTm).
create table service_report (
    report_id        int auto_increment primary key,
    job_id           int         not null references job(job_id),
    serial_no        varchar(30) not null,
    action_taken     varchar(200) not null,
    spare_charge     varchar(12) not null,
    service_charge   varchar(12) not null,
    payment_mode_id  varchar(3)  not null,
    payment_id       varchar(3)  not null,
    enquiry_status   varchar(100) not null,
    cheque_no        varchar(20) not null,
    cheque_date      varchar(12) not null,
    cheque_amount    varchar(12) not null,
    call_category_id varchar(3)  not null,
    received_at      timestamp   default current_timestamp not null
);

-- An executive's out-station switch (saveOutStation): value "2" on, "1" off; the latest row holds.
create table outstation_mode (
    id     int auto_increment primary key,
    user_id int        not null references app_user(user_id),
    outstation varchar(1) not null,
    set_at timestamp   default current_timestamp not null
);

-- News of an organisation (getNews), newest first.
create table news (
    news_id      int auto_increment primary key,
    org_id       int           not null references organisation(org_id),
    title        varchar(100)  not null,
    description  varchar(1000) not null,
    published_on timestamp     not null
);

-- The lists of the battery completion screen (DAB/BAT): call types with their charge (getBattType),
-- battery models in stock (getBattModel; a battery replacement takes one from available_qty),
-- old-battery conditions (getBattCondition), replaced brands (getBrandReplace), payment cards with
-- their discount (getCardDetails).
create table battery_call_type (
    id      int auto_increment primary key,
    org_id  int         not null references organisation(org_id),
    name    varchar(50) not null,
    charges varchar(10) not null
);
create table battery_model (
    id            int auto_increment primary key,
    org_id        int         not null references organisation(org_id),
    name          varchar(50) not null,
    cost_price    varchar(10) not null,
    available_qty int         not null
);
create table battery_condition (
    id     int auto_increment primary key,
    org_id int         not null references organisation(org_id),
    name   varchar(30) not null
);
create table battery_brand (
    id     int auto_increment primary key,
    org_id int         not null references organisation(org_id),
    name   varchar(30) not null
);
create table payment_card (
    id       int auto_increment primary key,
    org_id   int         not null references organisation(org_id),
    name     varchar(30) not null,
    discount varchar(5)  not null
);

-- ---------------------------------------------------------------- seed rows
-- Every organisation: three customers around Chennai, C001 nearest the city centre, C003 farthest.
insert into customer(org_id, customer_code, customer_name, contact_person, address, city, contact_no, email, latitude, longitude)
    select o.org_id, c.code, c.name || ' ' || o.org_code, c.person, c.address, c.city, c.phone,
           lower(c.person) || '@' || lower(o.org_code) || '-customer.example', c.lat, c.lon
    from organisation o cross join (values
        ('C001', 'Anna Traders', 'Ravi', '12 Mount Road', 'Chennai', '9840011001', 13.0604, 80.2496),
        ('C002', 'Marina Stores', 'Selvi', '4 Beach Road', 'Chennai', '9840011002', 13.0878, 80.2785),
        ('C003', 'Tambaram Motors', 'Kumar', '88 GST Road', 'Tambaram', '9840011003', 12.9249, 80.1000)
    ) as c(code, name, person, address, city, phone, lat, lon);

-- Every executive with a menu: three new jobs (one of them past due), two accepted ones and one under
-- way (In-Progress; DAB's van is "On the way"), due around the day the server starts.
insert into job(org_id, job_code, customer_id, user_id, purpose, status, priority_id, schedule_type, due_on,
        created_on, task_hours, latitude, longitude)
    select u.org_id, o.org_code || '-' || (u.user_id * 100 + t.n), c.customer_id, u.user_id, t.purpose,
           case when t.status = 'Running' then case when o.org_code = 'DAB' then 'On the way' else 'In-Progress' end
                else t.status end,
           t.priority, t.mode, dateadd('HOUR', t.due_hour, cast(dateadd('DAY', t.due_day, current_date) as timestamp)),
           dateadd('DAY', -2, current_timestamp), t.hours, c.latitude, c.longitude
    from app_user u join organisation o on o.org_id = u.org_id
    cross join (values
        (1, 'Pending',  'C003', 'Install the new unit',   1,  1, 10, 1, 2),
        (2, 'Pending',  'C002', 'Quarterly service',      2,  2, 11, 2, 1),
        (3, 'Pending',  'C001', 'Follow up the quotation', 3, -1, 15, 3, 1),
        (4, 'Accepted', 'C001', 'Repair the compressor',  1,  0, 16, 1, 2),
        (5, 'Accepted', 'C002', 'Demo of the new model',  2,  1, 12, 3, 1),
        (6, 'Running',  'C003', 'Breakdown call',         1,  0, 9,  1, 3)
    ) as t(n, status, customer, purpose, priority, due_day, due_hour, mode, hours)
    join customer c on c.org_id = u.org_id and c.customer_code = t.customer
    where u.menu <> 'NA';

-- SNT machines: job sheet numbers and the machine / product of every job.
update job set js_no = 'JS' || job_id, stage_name = 'Enquiry', activity_name = 'Demo', product_name = 'CNC Lathe',
        product_model = 'CL-200', call_type_name = 'Breakdown', call_response_name = 'Visit', mach_name = 'VMC',
        mach_model = 'V-850'
    where org_id in (select org_id from organisation where org_code in ('STM', 'SMT'));

-- Battery service: every DAB/BAT job is a battery call on a car.
insert into battery_call_type(org_id, name, charges)
    select o.org_id, t.name, t.charges from organisation o
    cross join (values ('Battery Replacement', '0'), ('Jump Start', '150'), ('Battery Check', '50')) as t(name, charges)
    where o.org_code in ('DAB', 'BAT');
insert into battery_model(org_id, name, cost_price, available_qty)
    select o.org_id, t.name, t.price, t.qty from organisation o
    cross join (values ('Amaron 55Ah', '5200', 4), ('Exide 65Ah', '6100', 2), ('Varta 70Ah', '7400', 0)) as t(name, price, qty)
    where o.org_code in ('DAB', 'BAT');
insert into battery_condition(org_id, name)
    select o.org_id, t.name from organisation o cross join (values ('Good'), ('Weak'), ('Dead')) as t(name)
    where o.org_code in ('DAB', 'BAT');
insert into battery_brand(org_id, name)
    select o.org_id, t.name from organisation o cross join (values ('Amaron'), ('Exide'), ('Varta')) as t(name)
    where o.org_code in ('DAB', 'BAT');
insert into payment_card(org_id, name, discount)
    select o.org_id, t.name, t.discount from organisation o
    cross join (values ('Gold Member', '10'), ('Silver Member', '5')) as t(name, discount)
    where o.org_code in ('DAB', 'BAT');
insert into battery_job(job_id, call_log_code, required_on, batt_type_id, car_make, car_model, car_year, car_battery,
        battery_price, scrap, battery_condition, warranty, warranty_expiry, discount, discount_perc, vat_perc,
        additional_price, final_price, partner, membership, brand_replace, technician_remarks, planned_hours, actual_hours)
    select j.job_id, 'CL' || j.job_id, j.due_on,
           (select min(t.id) from battery_call_type t where t.org_id = j.org_id), 'Toyota', 'Innova', '2019',
           'Amaron 55Ah', '5200', '300', 'Weak', '24 Months', '01-01-2028', '0', '0', '5', '0', '5460',
           'City Motors', 'Silver Member', 'Amaron', 'Check the alternator', '1', '0'
    from job j where j.org_id in (select org_id from organisation where org_code in ('DAB', 'BAT'));

-- News for every organisation.
insert into news(org_id, title, description, published_on)
    select o.org_id, t.title, t.description, dateadd('DAY', t.age, current_timestamp) from organisation o
    cross join (values
        ('Monsoon service drive', 'Free check-up of every unit booked before the end of the month.', -1),
        ('New price list', 'The revised spare price list applies from the first of next month.', -5)
    ) as t(title, description, age);
