-- Stand-in written for this project: the SNT machine (STM/SMT) and Velsons (menu 30) tables of the
-- stub backend server (StubServer, H2), run after dispatch.sql by SntVelsonsOperations. SNT service
-- and sales calls and Velsons service tickets are jobs of the dispatch job table.

-- The choices of the SNT call form, per organisation: call types and call responses (service
-- calls), stages with their activities (sales calls), products and product models (sales),
-- machines and machine models (service).
create table snt_choice (
    id       int auto_increment primary key,
    org_id   int         not null references organisation(org_id),
    kind     varchar(20) not null,                       -- CALL_TYPE, CALL_RESPONSE, STAGE, ACTIVITY,
                                                         -- PRODUCT, PRODUCT_MODEL, MACHINE, MACHINE_MODEL
    name     varchar(50) not null,
    stage_id int references snt_choice(id)               -- the stage of an ACTIVITY
);

-- A call names every product/machine and model picked on the form, joined by ", ".
alter table job alter column product_name set data type varchar(200);
alter table job alter column product_model set data type varchar(200);
alter table job alter column mach_name set data type varchar(200);
alter table job alter column mach_model set data type varchar(200);
-- The problem the customer reports on an SNT service call.
alter table job add column problem varchar(500);

-- A product installed at a customer's place that Velsons services (getJobList1_VEL).
create table installed_product (
    product_id         int auto_increment primary key,
    customer_id        int          not null references customer(customer_id),
    product_name       varchar(100) not null,
    make               varchar(50)  not null,
    model              varchar(50)  not null,
    type               varchar(50)  not null,
    capacity           varchar(50)  not null,
    installed_location varchar(100) not null,
    warranty_to        date,                             -- null: no warranty
    image_url          varchar(200) not null             -- the picture's file in products/ (served as file/productImage)
);

-- A Velsons task is a job raised as a service ticket on an installed product.
alter table job add column ticket_code varchar(20);
alter table job add column installed_product_id int references installed_product(product_id);

-- The device-calendar event each task was entered as on a device (sendCalendarEventUpdates); the
-- latest report of a device holds.
create table calendar_event (
    job_id      int         not null references job(job_id),
    device_id   varchar(64) not null,
    event_id    varchar(20) not null,
    received_at timestamp   default current_timestamp not null,
    primary key (job_id, device_id)
);

-- What a Velsons completion (sendJobActivities_vel) adds to its job event: whether spares were
-- used and which; its photos 2 and 3 go to job_image (seq 2, 3).
create table task_completion (
    activity_id   int          primary key references job_activity(activity_id),
    visiting      varchar(50)  not null,
    spare_used    boolean      not null,
    spare_details varchar(200) not null
);

-- ---------------------------------------------------------------- seed rows
insert into snt_choice(org_id, kind, name)
    select o.org_id, c.kind, c.name from organisation o cross join (values
        (1, 'CALL_TYPE', 'Breakdown'), (2, 'CALL_TYPE', 'Installation'), (3, 'CALL_TYPE', 'Preventive Maintenance'),
        (4, 'CALL_RESPONSE', 'Visit'), (5, 'CALL_RESPONSE', 'Phone Support'),
        (6, 'STAGE', 'Enquiry'), (7, 'STAGE', 'Demo'), (8, 'STAGE', 'Quotation'), (9, 'STAGE', 'GW'),
        (10, 'PRODUCT', 'CNC Lathe'), (11, 'PRODUCT', 'VMC'), (12, 'PRODUCT', 'Surface Grinder'),
        (13, 'PRODUCT_MODEL', 'CL-200'), (14, 'PRODUCT_MODEL', 'CL-300'), (15, 'PRODUCT_MODEL', 'V-850'),
        (16, 'MACHINE', 'VMC'), (17, 'MACHINE', 'CNC Lathe'), (18, 'MACHINE', 'Tool Grinder'),
        (19, 'MACHINE_MODEL', 'V-850'), (20, 'MACHINE_MODEL', 'CL-200'), (21, 'MACHINE_MODEL', 'TG-40')
    ) as c(seq, kind, name)
    where o.org_code in ('STM', 'SMT')
    order by o.org_id, c.seq;
insert into snt_choice(org_id, kind, name, stage_id)
    select s.org_id, 'ACTIVITY', a.name, s.id from snt_choice s join (values
        (1, 'Enquiry', 'Cold Call'), (2, 'Enquiry', 'General Visit'), (3, 'Demo', 'Demo'), (4, 'Demo', 'General Visit'),
        (5, 'Quotation', 'Quotation Sent'), (6, 'Quotation', 'Negotiation'), (7, 'GW', 'General Visit')
    ) as a(seq, stage, name) on s.kind = 'STAGE' and s.name = a.stage
    order by s.org_id, a.seq;

-- SNT executives: earlier calls of the last days (reports count them with dispatch.sql's jobs), one
-- of them declined and one older than a week.
insert into job(org_id, job_code, customer_id, user_id, purpose, status, priority_id, schedule_type, due_on,
        created_on, task_hours, latitude, longitude, completed_on, js_no, stage_name, activity_name, product_name,
        product_model, call_type_name, call_response_name, mach_name, mach_model)
    select u.org_id, o.org_code || '-S' || (u.user_id * 100 + t.n), c.customer_id, u.user_id, t.purpose, t.status, 2,
           case when u.is_sales then 3 else 1 end, dateadd('HOUR', 11, cast(dateadd('DAY', t.due_day, current_date) as timestamp)),
           dateadd('DAY', t.due_day - 3, current_timestamp), 2, c.latitude, c.longitude,
           case when t.status = 'Completed' then dateadd('HOUR', 13, cast(dateadd('DAY', t.due_day, current_date) as timestamp)) end,
           'JS-S' || (u.user_id * 100 + t.n), t.stage, t.activity, 'CNC Lathe', 'CL-200', t.call_type, 'Visit', 'CNC Lathe', 'CL-200'
    from app_user u join organisation o on o.org_id = u.org_id
    cross join (values
        (1, 'Completed', 'C001', 'Demo of the CL-200',       -2, 'Demo',      'Demo',           'Installation'),
        (2, 'Completed', 'C002', 'Price for two lathes',     -3, 'Quotation', 'Quotation Sent', 'Preventive Maintenance'),
        (3, 'Decline',   'C003', 'Demo at the new plant',    -4, 'Demo',      'Demo',           'Installation'),
        (4, 'Completed', 'C001', 'Last month''s quotation', -10, 'Quotation', 'Negotiation',    'Breakdown')
    ) as t(n, status, customer, purpose, due_day, stage, activity, call_type)
    join customer c on c.org_id = u.org_id and c.customer_code = t.customer
    where o.org_code in ('STM', 'SMT') and u.menu <> 'NA';

-- Velsons: a product installed at each customer of STP, whose technician has My Task (30). (LCC's
-- user has the menu too; its jobs stay dispatch's.)
insert into installed_product(customer_id, product_name, make, model, type, capacity, installed_location, warranty_to, image_url)
    select c.customer_id, p.name, p.make, p.model, p.type, p.capacity, p.place,
           case when p.warranty_days is null then null else dateadd('DAY', p.warranty_days, current_date) end, p.image
    from customer c join (values
        ('C001', 'Split Air Conditioner', 'Voltas', '183V', 'Split', '1.5 Ton', 'Server room', 200,
         'split-ac.png'),
        ('C002', 'Cassette Air Conditioner', 'Daikin', 'FCQ50', 'Cassette', '2 Ton', 'Showroom', 30,
         'cassette-ac.png'),
        ('C003', 'Chiller', 'Blue Star', 'BSC-60', 'Air cooled', '60 TR', 'Roof', null,
         'chiller.png')
    ) as p(customer, name, make, model, type, capacity, place, warranty_days, image) on c.customer_code = p.customer
    where c.org_id in (select org_id from organisation where org_code = 'STP');

-- Their technicians' tasks: one started and four new ones due today, one more started later today,
-- one new for tomorrow and one finished this morning.
insert into job(org_id, job_code, customer_id, user_id, purpose, status, priority_id, schedule_type, due_on,
        created_on, task_hours, latitude, longitude, completed_on, ticket_code, installed_product_id)
    select u.org_id, o.org_code || '-T' || (u.user_id * 100 + t.n), c.customer_id, u.user_id, t.purpose, t.status, t.priority, 1,
           dateadd('HOUR', t.due_hour, cast(dateadd('DAY', t.due_day, current_date) as timestamp)),
           dateadd('DAY', -1, current_timestamp), 1, c.latitude, c.longitude,
           case when t.status = 'Completed' then dateadd('HOUR', t.due_hour, cast(current_date as timestamp)) end,
           'TK' || (u.user_id * 100 + t.n), p.product_id
    from app_user u join organisation o on o.org_id = u.org_id
    cross join (values
        (1, 'Accepted',  'C001', 'Compressor noise',               0,  9, 1),
        (2, 'Pending',   'C002', 'Annual maintenance visit',       0, 10, 3),
        (3, 'Pending',   'C003', 'Chiller not cooling',            0, 11, 1),
        (4, 'Pending',   'C001', 'Water leaking from indoor unit', 0, 12, 2),
        (5, 'Pending',   'C002', 'Remote not working',             0, 13, 3),
        (6, 'Accepted',  'C003', 'Fan motor check',                0, 14, 2),
        (7, 'Pending',   'C001', 'Filter cleaning',                1, 10, 3),
        (8, 'Completed', 'C002', 'Gas top-up',                     0,  8, 2)
    ) as t(n, status, customer, purpose, due_day, due_hour, priority)
    join customer c on c.org_id = u.org_id and c.customer_code = t.customer
    join installed_product p on p.customer_id = c.customer_id
    where o.org_code = 'STP' and ',' || u.menu || ',' like '%,30,%';
